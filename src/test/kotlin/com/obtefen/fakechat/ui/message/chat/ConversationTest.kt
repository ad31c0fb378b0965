/*
 * Robolectric tests for the conversation screen, mostly opened the way a user would, from the home
 * list. They cover how saved rows are drawn (header, divider, bubble grouping, seen marker) and
 * sending each kind of message from either side. They also cover the pending image preview, group
 * members, the row and toolbar popup menus, the block and mute banners, and the call buttons.
 * Popups are detected by counting the windows attached through WindowManagerGlobal, and dialog
 * fragments are found by tag on either fragment manager. Saves are asynchronous, so many checks
 * wait on the DAO or on the in-memory list rather than asserting at once.
 */
package com.obtefen.fakechat.ui.message.chat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.resetSingletons
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.ui.homechat.HomeFragment
import app.clickPopupItem
import com.obtefen.fakechat.ui.message.addchat.db
import app.pickAndCrop
import com.obtefen.fakechat.ui.message.addchat.openConversation
import com.obtefen.fakechat.ui.message.addchat.saveChat
import com.theartofdev.edmodo.cropper.CropImage
import app.screen
import app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The conversation screen, opened from the home list through the app's navigation. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private lateinit var activity: MainActivity
    private lateinit var chat: ChatModel
    /**
     * Getters resolve the current screen on every access, so after navigating away and back they
     * refer to the new fragment; the cast throws while another screen is on top.
     */
    private val chatScreen get() = screen(activity) as MessageFragment
    private val b get() = chatScreen.binding
    private val messages get() = chatScreen.messages

    @Before
    fun setUp() {
        resetSingletons()
        // openFromHome builds the activity itself, so the Picasso provider is set up here, as
        // openConversation does for its own path.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    /**
     * Needs chat to be set already; each message gets the chat's id and the row id the DAO
     * returns.
     */
    private fun save(vararg messages: MessageModel) = messages.forEach {
        it.chatId = chat.id; it.rowId = db.messageDao().addMessage(it)
    }

    /**
     * Text message (type 1) with empty extra; state defaults to 0 and member to -1.
     */
    private fun text(content: String, side: Int, state: Int = 0, member: Int = -1) = MessageModel(0, 1, 1000, member, side, content, "", 0, state)
    private fun saved() = db.messageDao().getMessages(chat.id)
    private fun savedChat() = db.chatDao().getChatById(chat.id)!!

    /** The TextView [id] under [root] showing [text] (any text when null). */
    private fun find(root: View, text: String?, id: Int = R.id.myTextViewFriend): TextView? = when {
        root is TextView && root.id == id && (text == null || root.text.toString() == text) -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text, id) }
        else -> null
    }

    private fun homeList(): RecyclerView {
        waitFor { screen(activity) is HomeFragment }
        return screen(activity).requireView().findViewById(R.id.recycleView)
    }

    /** Taps the chat called [name] on the home list and waits for its messages. */
    private fun tapInHome(name: String) {
        val home = homeList()
        waitFor { find(home, name) != null }
        var row: View = find(home, name)!!
        // Climbs from the matched TextView to the RecyclerView's direct child, so the click
        // reaches the row itself.
        while (row.parent !== home) row = row.parent as View
        row.performClick()
        // The list holds one entry more than the stored messages, the header, so a larger list
        // means the conversation has loaded.
        waitFor { screen(activity) is MessageFragment && messages.size > saved().size }
    }

    /** Starts the app, goes to the home list and opens the chat called [name]. */
    private fun openFromHome(name: String) {
        ChatTitleStore.getInstance(ApplicationProvider.getApplicationContext()).save("key_AcceptPrivacy", true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_home_chat)
        tapInHome(name)
    }

    private fun row(position: Int): View {
        val list = b.recycleView
        // Scrolls first because rows outside the visible area have no holder.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : View> View.view(id: Int) = findViewById<T>(id)

    /**
     * Counts the root views registered with WindowManagerGlobal by reading its private mViews list
     * through reflection; each popup window adds one.
     */
    private fun windows() = Class.forName("android.view.WindowManagerGlobal").let { g ->
        (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<*>).size
    }

    /** Opens a popup menu with [open] and picks its item [item]. */
    private fun menu(item: Int, open: () -> Unit) {
        // The count is taken before opening, so the item is clicked only once the popup's window
        // is attached.
        val before = windows()
        open()
        waitFor { windows() > before }
        clickPopupItem(item)
    }

    /** Taps send and picks "send" or "receive"; waits for the message to be saved. */
    private fun send(item: Int) {
        val n = messages.size
        menu(item) { b.myButtonLikeOrSend.performClick() }
        // Waits only for the in-memory list to grow; checks on the DAO wait separately.
        waitFor { messages.size > n }
    }

    private fun tap(v: View) { v.performClick(); waitFor { true } }
    /** Opens the sticker sheet and picks its first sticker. */
    private fun pickSticker() {
        tap(b.myButtonSticker)
        val grid = dialog("Select_Sticker").dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
    }
    /** The dialog shown with [tag] (on the screen's or the activity's fragment manager). */
    private fun dialog(tag: String): DialogFragment {
        // Looks on the screen's parent fragment manager first, then the activity's, and waits
        // until the dialog is showing.
        val find = { listOf(screen(activity).parentFragmentManager, activity.supportFragmentManager).firstNotNullOfOrNull { it.findFragmentByTag(tag) as? DialogFragment } }
        waitFor { find()?.dialog?.isShowing == true }
        return find()!!
    }
    /**
     * Presses the positive button of the latest dialog, which must be an appcompat AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    private fun destination() = findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    @Test
    fun openChatShowsHeaderRowsGroupingDividerAndSeenMarker() {
        chat = saveChat(false)
        // Rows are a divider (type 6, side 2) then own "one" (state 2), "two" and "three" (state
        // 1), the friend's "hey" and own "last" (state 0). On screen, row 0 is the header with the
        // chat name, row 1 the divider, which joins content and extra with " at ", and rows 2 to 6
        // the messages.
        save(MessageModel(0, 6, 1000, -1, 2, "Mar 07", "10:00 AM"), text("one", 0, 2), text("two", 0, 1), text("three", 0, 1), text("hey", 1), text("last", 0))
        openFromHome("Anna")
        assertEquals("Anna", b.myTextViewName.text.toString())
        assertEquals("Anna", row(0).view<TextView>(R.id.myTextViewChatName).text.toString())
        assertEquals("Mar 07 at 10:00 AM", (row(1) as TextView).text.toString())
        assertEquals(listOf("one", "two", "three", "hey", "last"), messages.drop(2).map { it.content })
        // A run of three outgoing bubbles: top, middle, bottom; the lone ones stay single.
        val backgrounds = (2..6).map { shadowOf(row(it).view<View>(if (it == 5) R.id.myTextViewMessageFriend else R.id.myTextViewMessageOwner).background).createdFromResId }
        assertEquals(listOf(R.drawable.bg_owner_message_rectangle_multiple_top, R.drawable.bg_owner_message_rectangle_multiple_midle,
            R.drawable.bg_owner_message_rectangle_multiple_bottom, R.drawable.bg_friend_message_rectangle_single,
            R.drawable.bg_owner_message_rectangle_single), backgrounds)
        // Seen: the newest outgoing message the friend answered carries the marker; older ones count as seen.
        assertEquals(4, chatScreen.lastReadIndex)
        // Stored states 2, 1, 1, 0 for "one", "two", "three" and "last" are read as 2, 2, 2, 0:
        // only "last", after the reply, keeps its own state.
        assertEquals(listOf(2, 2, 2, 0), listOf(2, 3, 4, 6).map { messages[it].state })
        // Of the messages marked seen, only the one at lastReadIndex shows its status icon; "last"
        // shows its own.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(2, 3, 4, 6).map { row(it).view<View>(R.id.myImageViewMessageStatus).visibility })
    }

    @Test
    fun aChatWithNoSavedRowStillOpens() {
        // The chat is never inserted and its id 99 has no row, yet the header still shows its
        // name.
        chat = ChatModel(false, true, false, false, "Active now", "Anna", "", 0, "", 1, 1, "", "").apply { id = 99 }
        activity = openConversation(chat)
        assertEquals("Anna", b.myTextViewName.text.toString())
    }

    @Test
    fun sendTextLikeAndVoiceAsEitherSideKeptAndChatOnTop() {
        // Team is stored again with time 500 before Anna is saved; after the sends, Anna must be
        // the first name found on the home list.
        val team = saveChat(true).apply { time = 500 }
        db.chatDao().insert(team)
        chat = saveChat(false)
        openFromHome("Anna")
        b.myEditTextType.setText("Hello")
        // With text typed, send stores type 1 on side 0. Receive with the field empty stores a
        // like (type 2) on side 1. Voice at 25 seconds stores type 4 with content "25".
        send(R.id.action_send)
        send(R.id.action_receive)
        tap(b.myButtonVoice)
        b.mySeekBarVoiceTime.progress = 25
        assertEquals("0:25", b.myTextViewVoiceTime.text.toString())
        send(R.id.action_send)
        val expected = listOf(Triple(1, 0, "Hello"), Triple(2, 1, ""), Triple(4, 0, "25"))
        waitFor { saved().size == 3 }
        assertEquals(expected, saved().map { Triple(it.type, it.side, it.content) })
        tap(b.myButtonBack)
        assertEquals("Anna", find(homeList(), null)!!.text.toString())
        tapInHome("Anna")
        // Reopened from home, the list minus its header matches the three stored rows.
        assertEquals(expected, messages.drop(1).map { Triple(it.type, it.side, it.content) })
    }

    @Test
    fun photoAndStickerPreviewDroppedByDismissAndBackThenSent() {
        chat = saveChat(false)
        openFromHome("Anna")
        shadowOf(activity.application).grantPermissions(*AppConfig.PERMISSIONS)
        // a cropped file that can't be decoded (null, as on Android): the preview takes the 10:12 ratio
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        tap(b.myButtonPhoto)
        val bad = Uri.fromFile(File(activity.cacheDir, "bad.png").apply { writeText("not a picture") })
        // Answers the image picker with the undecodable file; each nextStartedActivityForResult
        // takes the next started request, so this answer has to come before the crop's.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(bad))
        // Answers the crop screen with a CropImage result that points at the same file.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(bad, null)))
        assertEquals("10:12", chatScreen.pendingImageMessage!!.extra)
        tap(b.myButtonPhoto)
        pickAndCrop(activity, 40, 30)
        // A valid 40 by 30 crop shows the preview and replaces the pending extra with "40:30".
        assertEquals(View.VISIBLE, b.myLayoutImagePreview.visibility)
        assertEquals("40:30", chatScreen.pendingImageMessage!!.extra)
        tap(b.myButtonDismiss)
        assertEquals(View.GONE, b.myLayoutImagePreview.visibility)
        send(R.id.action_send)
        // With the preview dismissed and the field empty, send stores a like (type 2), not the
        // photo.
        assertEquals(2, messages.last().type)
        pickSticker()
        assertEquals(View.VISIBLE, b.myLayoutImagePreview.visibility)
        // Back hides the sticker preview and stays on the conversation.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, b.myLayoutImagePreview.visibility)
        assertTrue(screen(activity) is MessageFragment)
        send(R.id.action_send)
        assertEquals(2, messages.last().type)
        pickSticker()
        send(R.id.action_receive)
        tap(b.myButtonPhoto)
        pickAndCrop(activity, 40, 30)
        send(R.id.action_send)
        waitFor { saved().size == 4 }
        // The first two stored rows are the likes; the received sticker (side 1) and the sent
        // photo (side 0, "40:30") follow.
        val (sticker, photo) = saved().drop(2)
        assertEquals(listOf(5, 1), listOf(sticker.type, sticker.side))
        assertTrue(sticker.content!!.startsWith("sticker"))
        assertEquals(listOf(3, 0, "40:30"), listOf(photo.type, photo.side, photo.extra))
        assertTrue(File(photo.content!!).exists())
    }

    @Test
    fun groupMessageFromPickedMemberShowsTheirName() {
        chat = saveChat(true)
        openFromHome("Team")
        b.myEditTextType.setText("Hi all")
        // Receiving in a group opens the "frommember" picker before anything is stored.
        menu(R.id.action_receive) { b.myButtonLikeOrSend.performClick() }
        val members = dialog("frommember").dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { members.findViewHolderForAdapterPosition(1) != null }
        tap(members.findViewHolderForAdapterPosition(1)!!.itemView.view(R.id.myLayoutRoot))
        waitFor { saved().size == 1 }
        // The text is stored on the friend's side (1) with memberId 2, the member at picker
        // position 1.
        assertEquals(listOf(1, 2), saved().map { it.side } + saved().map { it.memberId })
        // Row 1 is the new message under the header; it shows the member's name, Cleo.
        val name = row(1).view<TextView>(R.id.myTextViewFriendName)
        assertEquals(listOf("Cleo", View.VISIBLE), listOf(name.text.toString(), name.visibility))
    }

    @Test
    fun groupWithoutActiveMemberOffersToAddPeople() {
        // An empty member list makes receive show no_user_title; its positive button opens the
        // "Add_Member" dialog.
        chat = saveChat(true).apply { listUser = "" }
        db.chatDao().insert(chat)
        openFromHome("Team")
        menu(R.id.action_receive) { b.myButtonLikeOrSend.performClick() }
        val noUser = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.no_user_title), shadowOf(noUser).title)
        noUser.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        dialog("Add_Member")
    }

    @Test
    fun unsendDeleteAndDividerActionsOnRows() {
        chat = saveChat(false)
        // Rows on screen: 1 is "mine", 2 is "theirs", 3 is the divider.
        save(text("mine", 0), text("theirs", 1), MessageModel(0, 6, 1000, -1, 2, "Mar 07,2019", "10:00 AM"))
        openFromHome("Anna")
        menu(R.id.action_remove_message) { row(1).performClick() }
        // The unsent text is the user_removed_a_message format filled with "You".
        val removed = String.format(activity.getString(R.string.user_removed_a_message), "You")
        // the row is bound again once the save answers
        waitFor { saved()[0].removed && row(1).view<TextView>(R.id.myTextViewMessageOwner).text.toString() == removed }
        menu(R.id.action_delete_message) { row(2).performClick() }
        confirm()
        // Deleting "theirs" leaves two stored rows and three list entries, header included, so the
        // divider moves up to row 2.
        waitFor { saved().size == 2 && messages.size == 3 }
        assertEquals(listOf("mine", "Mar 07,2019"), saved().map { it.content })
        // The divider's edit opens the "Time_Divide" dialog; confirming it unchanged keeps its
        // content and extra.
        menu(R.id.action_edit_message) { row(2).performClick() }
        tap(dialog("Time_Divide").dialog!!.findViewById(R.id.myButtonAddOrUpdateDivide))
        waitFor { true }
        assertEquals(listOf("Mar 07,2019", "10:00 AM"), listOf(saved()[1].content, saved()[1].extra))
        menu(R.id.action_delete_message) { row(2).performClick() }
        confirm()
        waitFor { saved().size == 1 }
    }

    @Test
    fun toolbarMenuDividerScreenshotDeleteAllInfoAndAutoReply() {
        chat = saveChat(false)
        save(text("mine", 0))
        openFromHome("Anna")
        menu(R.id.action_add_divide) { b.myButtonInfo.performClick() }
        tap(dialog("Time_Divide").dialog!!.findViewById(R.id.myButtonAddOrUpdateDivide))
        // A divider added from the toolbar is stored with type 6 and side 2, after "mine".
        waitFor { saved().size == 2 && messages.size == 3 } // the list takes it once the save answers
        assertEquals(listOf(6, 2), listOf(messages.last().type, messages.last().side))
        shadowOf(activity.application).grantPermissions(*AppConfig.PERMISSIONS)
        // Sharing the screen needs the granted permissions and starts a chooser.
        menu(R.id.action_share_screen) { b.myButtonInfo.performClick() }
        tap(dialog("ShareMessage").dialog!!.findViewById(R.id.myButtonShare))
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        menu(R.id.action_remove_messages) { b.myButtonInfo.performClick() }
        confirm()
        // Removing all messages leaves only the header in the list.
        waitFor { saved().isEmpty() && messages.size == 1 }
        menu(R.id.action_update_info) { b.myButtonInfo.performClick() }
        waitFor { destination() == R.id.friendAndGroupInforFragment }
        val args = findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
        // The info screen gets newGroup false and the chat id; the argument is read as an Int, so
        // chat.id is converted before comparing.
        assertEquals(listOf(false, chat.id.toInt()), listOf(args.getBoolean("newGroup"), args.getInt("chatId")))
        findNavController(activity, R.id.nav_host_fragment).navigateUp()
        waitFor { screen(activity) is MessageFragment }
        menu(R.id.action_automatic_reply) { b.myButtonInfo.performClick() }
        waitFor { destination() == R.id.addAutoBotMessageFragment }
    }

    @Test
    fun unblockAndUnmuteClearTheFlagsAndBanners() {
        // Block and mute are set and the chat is stored again, so both banners show on opening.
        chat = saveChat(false).apply { isBlock = true; isMute = true }
        db.chatDao().insert(chat)
        openFromHome("Anna")
        assertTrue(b.myTextViewBlockTitle.isShown)
        tap(b.myButtonUnBlock)
        // Each banner disappears only after the stored flag is cleared.
        waitFor { !savedChat().isBlock && !b.myTextViewBlockTitle.isShown }
        assertTrue(b.myTextViewTurnNotification.isShown)
        tap(b.myTextViewTurnNotification)
        waitFor { !savedChat().isMute && !b.myTextViewTurnNotification.isShown }
    }

    @Test
    fun groupHeaderEditAddsMemberByNameAndFromAFriend() {
        // The one-to-one chat "Anna" is saved first so it is the friend at position 0 of the
        // "FriendList" dialog.
        saveChat(false)
        chat = saveChat(true)
        openFromHome("Team")
        tap(row(0).view(R.id.myTextViewEdit))
        val add = dialog("Add_Member").dialog!!
        add.findViewById<TextView>(R.id.myEditTextFriendName).text = "Dan"
        tap(add.findViewById(R.id.myButtonAddOrUpdateMember))
        waitFor { savedChat().listUser!!.contains("Dan") }
        tap(row(0).view(R.id.myTextViewEdit))
        tap(dialog("Add_Member").dialog!!.findViewById(R.id.myButtonSearch))
        val friends = dialog("FriendList").dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { friends.findViewHolderForAdapterPosition(0) != null }
        tap(friends.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { savedChat().listUser!!.contains("Anna") }
        // Members added by name ("Dan") or from a friend ("Anna") are appended after Bob and Cleo
        // and get the next ids, 3 and 4.
        assertEquals(listOf("Bob", "Cleo", "Dan", "Anna"), chatScreen.allUsers.map { it.name })
        assertEquals(listOf(1, 2, 3, 4), chatScreen.allUsers.map { it.userId })
    }

    @Test
    fun voiceAndVideoCallButtonsOpenTheCallScreens() {
        chat = saveChat(false)
        openFromHome("Anna")
        // The voice call button starts VocieCallActivity (named so in the code) with the chat
        // parcelled under "chatModel"; the video button starts VideoCallActivity.
        tap(b.myButtonCall)
        val voice = shadowOf(activity).nextStartedActivity
        assertEquals("com.obtefen.fakechat.ui.call.VocieCallActivity", voice.component!!.className)
        assertEquals("Anna", (voice.extras!!.getParcelable<ChatModel>("chatModel"))!!.name)
        tap(b.myButtonVideoCall)
        assertEquals("com.obtefen.fakechat.ui.call.VideoCallActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
