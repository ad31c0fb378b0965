/*
 * Robolectric tests for the screen that edits one saved message, reached from a conversation row's
 * popup menu, plus top-level helpers (db, saveChat, openConversation, clickRow) that the
 * auto-reply and conversation tests import. Each test saves a chat and one message through the
 * DAOs, then opens the conversation. It taps that message's row and picks the update item, changes
 * fields in the editor and saves. It then checks both the stored row and the conversation's
 * in-memory list. The stored row must exist before the conversation opens, so that the
 * conversation loads it.
 */
package com.obtefen.fakechat.ui.message.addchat

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.clickPopupItem
import app.pickAndCrop
import app.screen
import app.waitFor
import app.resetSingletons
import com.google.gson.Gson
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.db.room.FakeChatRoomDb
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.data.model.User
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.ui.App
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

// Shared by the conversation-side tests of this area (AutoReplyTest too).
val db get() = FakeChatRoomDb.getInstance(ApplicationProvider.getApplicationContext<App>())

/** A chat saved through the app's DAO; a group gets two active members (ids 1, 2). */
fun saveChat(group: Boolean): ChatModel {
    // Members are kept on the chat as a Gson JSON string; a one-to-one chat gets an empty string
    // instead of a list.
    val users = if (group) Gson().toJson(listOf(User(1, "", "Bob", true, true), User(2, "", "Cleo", false, true))) else ""
    // The names "Team" and "Anna" are what the other tests search for on the home list and in the
    // header.
    val chat = ChatModel(group, true, false, false, "Active now", if (group) "Team" else "Anna", users, 0, "", 1, 1, "", "")
    // The id returned by the DAO is written back so messages and auto-reply entries saved later
    // can be keyed by chat.id.
    chat.id = db.chatDao().insert(chat)
    return chat
}



/** Starts the app's main screen and opens the conversation of [chat] with its NavController. */
fun openConversation(chat: ChatModel): MainActivity {
    // Stores key_AcceptPrivacy as true before MainActivity is built; every test that starts the
    // app does this first.
    ChatTitleStore.getInstance(ApplicationProvider.getApplicationContext()).save("key_AcceptPrivacy", true)
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as the manifest merge would
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Navigates straight to the conversation and passes the chat under the "friendChat" argument,
    // skipping the home list.
    findNavController(activity, R.id.nav_host_fragment).navigate(R.id.messageFragment, bundleOf("friendChat" to chat))
    // The list is non-empty as soon as the conversation has loaded, even for a chat with no saved
    // messages, because its first entry is the header, so this wait does not require a saved
    // message.
    waitFor { (screen(activity) as? MessageFragment)?.messages?.isNotEmpty() == true }
    return activity
}


/**
 * Row holders exist only once the RecyclerView has laid them out, so it waits for the holder
 * first. The click goes to the item's myLayoutRoot child, not to itemView itself.
 */
fun clickRow(activity: MainActivity, position: Int) {
    val list = activity.findViewById<RecyclerView>(R.id.recycleView)
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
}


@RunWith(RobolectricTestRunner::class)
class EditMessageTest {
    /**
     * Both are set by openEditor; a test that reads them before calling it fails on the
     * uninitialised lateinit.
     */
    private lateinit var chat: ChatModel
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = resetSingletons()

    /** Saves [message] in a new chat, opens the conversation and its "edit" on that message. */
    private fun openEditor(message: MessageModel, group: Boolean = false): AddOrEditMessageFragment {
        chat = saveChat(group)
        message.chatId = chat.id
        message.rowId = db.messageDao().addMessage(message)
        activity = openConversation(chat)
        clickRow(activity, 1)
        clickPopupItem(R.id.action_update_message)
        waitFor { screen(activity) is AddOrEditMessageFragment }
        return screen(activity) as AddOrEditMessageFragment
    }

    /**
     * Type 1 with memberId -1; side 0 is the sender's own side, which statusAndSenderSaved changes
     * to 1 by choosing the friend.
     */
    private fun text(content: String, side: Int = 0) = MessageModel(0, 1, 1000, -1, side, content)
    /**
     * single() throws unless exactly one row is stored, so every check through it also asserts
     * that saving replaced the message rather than adding another.
     */
    private fun saved() = db.messageDao().getMessages(chat.id).single()
    private fun click(id: Int) { activity.findViewById<View>(id).performClick(); waitFor { true } }
    /**
     * More than one entry means the header plus the reloaded message, so the check waits for the
     * reload, not just for the screen switch.
     */
    private fun backInConversation() = waitFor { screen(activity) is MessageFragment && (screen(activity) as MessageFragment).messages.size > 1 }

    @Test
    fun textIsShownChangedAndSavedBlankRefused() {
        openEditor(text("Hello"))
        val field = activity.findViewById<TextView>(R.id.myEditTextMessage)
        assertEquals("Hello", field.text.toString())
        field.text = "   "
        click(R.id.myButtonSave)
        assertEquals(activity.getString(R.string.message_can_not_be_null), ShadowToast.getTextOfLatestToast())
        assertTrue(screen(activity) is AddOrEditMessageFragment)
        field.text = "Changed"
        click(R.id.myButtonSave)
        backInConversation()
        assertEquals("Changed", saved().content)
        assertEquals("Changed", (screen(activity) as MessageFragment).messages[1].content)
    }

    @Test
    fun photoReplacedThroughPickAndCrop() {
        // A photo message (type 3) whose path does not exist and whose extra is "1:1"; a crop of
        // 40 by 30 must turn the extra into "40:30".
        val editor = openEditor(MessageModel(0, 3, 1000, -1, 0, "/none.png", "1:1"))
        // The app's permissions are granted before the photo is tapped, so the picker can start.
        shadowOf(activity.application).grantPermissions(*AppConfig.PERMISSIONS)
        click(R.id.myImageViewPhoto)
        pickAndCrop(activity, 40, 30)
        assertEquals("40:30", editor.curMessageModel.extra)
        click(R.id.myButtonSave)
        backInConversation()
        // After saving, content holds a path to a file that was actually written.
        assertTrue(File(saved().content!!).exists())
        assertEquals("40:30", saved().extra)
    }

    @Test
    fun stickerReplacedThroughStickerSheet() {
        // A sticker (type 5) whose content begins with "sticker"; picking the first sticker in the
        // sheet must give different content that still has that prefix.
        val editor = openEditor(MessageModel(0, 5, 1000, -1, 0, "sticker/none.png"))
        click(R.id.myImageViewPhoto)
        // The sheet is a dialog fragment found by its "Select_Sticker" tag on the editor's parent
        // fragment manager; dialog!! relies on it being shown already.
        val sheet = editor.parentFragmentManager.findFragmentByTag("Select_Sticker") as app.dialogs.StickerFragment
        val grid = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { true }
        assertTrue(editor.curMessageModel.content!!.startsWith("sticker"))
        assertTrue(editor.curMessageModel.content != "sticker/none.png")
    }

    @Test
    fun likeShowsBigThumbInChatColour() {
        // A like (type 2) with empty content shows ic_thumb_big tinted SRC_IN with the first
        // colour of the themes array.
        openEditor(MessageModel(0, 2, 1000, -1, 0, ""))
        val photo = activity.findViewById<android.widget.ImageView>(R.id.myImageViewPhoto)
        assertEquals(R.drawable.ic_thumb_big, shadowOf(photo.drawable).createdFromResId)
        assertEquals(android.graphics.PorterDuffColorFilter(activity.resources.getIntArray(R.array.themes)[0],
            android.graphics.PorterDuff.Mode.SRC_IN), photo.colorFilter)
    }

    @Test
    fun voiceLengthSetShownAndSaved() {
        // A voice message (type 4) stores its length in seconds as text: "10" sets the seek bar to
        // 10, and moving it to 45 shows "0:45" and is saved as "45".
        openEditor(MessageModel(0, 4, 1000, -1, 0, "10"))
        val bar = activity.findViewById<android.widget.SeekBar>(R.id.mySeekBarVoiceTime)
        assertEquals(10, bar.progress)
        bar.progress = 45
        assertEquals("0:45", activity.findViewById<TextView>(R.id.myTextViewVoiceClipTime).text.toString())
        click(R.id.myButtonSave)
        backInConversation()
        assertEquals("45", saved().content)
    }

    @Test
    fun statusAndSenderSaved() {
        openEditor(text("Hi"))
        click(R.id.myRadioButtonDelivered)
        click(R.id.myRadioButtonYourFriend)
        click(R.id.myButtonSave)
        backInConversation()
        assertEquals(1, saved().state)
        assertEquals(1, saved().side)
        assertEquals(1, (screen(activity) as MessageFragment).messages[1].side)
    }

    @Test
    fun groupFriendNeedsMemberThenSaved() {
        openEditor(text("Hi"), group = true)
        click(R.id.myRadioButtonYourFriend)
        click(R.id.myButtonSave)
        assertEquals(activity.getString(R.string.msg_select_your_friend), ShadowToast.getTextOfLatestToast())
        // findViewById returns the first view with this id in the activity, which here is the
        // editor's member list.
        val members = activity.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { members.findViewHolderForAdapterPosition(1) != null }
        members.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
        click(R.id.myRadioButtonSeen)
        click(R.id.myButtonSave)
        backInConversation()
        assertEquals(listOf(1, 2, 2), saved().let { listOf(it.side, it.memberId, it.state) })
    }

    @Test
    fun deleteAsksCancelKeepsAgreeDeletes() {
        openEditor(text("Bye"))
        click(R.id.myButtonDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertTrue(screen(activity) is AddOrEditMessageFragment)
        assertEquals("Bye", saved().content)
        click(R.id.myButtonDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { screen(activity) is MessageFragment }
        waitFor { db.messageDao().getMessages(chat.id).isEmpty() }
        assertNotNull(screen(activity))
    }
}
