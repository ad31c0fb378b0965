/*
 * Robolectric tests of the home chat list and of the actions reached from it: creating, editing
 * and deleting chats, the title dialog, the profile buttons, the camera and the guided tour. The
 * Home object is shared with the info tests. Its setUp resets the singletons, chat and message
 * write straight through the Room DAOs before the screen opens, and openHome marks the tour as
 * seen unless asked not to, starts MainActivity, taps the chat-list tile and waits for loading to
 * end. Tests read rows through row(), which scrolls first, and tearDown idles so background loads
 * finish within the test that started them.
 */
package com.obtefen.fakechat.ui.homechat

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialogs.AddFriendDialog
import app.home.chat.StoryAdapter
import app.dialogs.TitleDialogFragment
import app.idleFor
import app.clickPopupItem
import app.pickAndCrop
import app.screen
import app.waitFor
import app.resetSingletons
import com.getkeepsafe.taptargetview.TapTargetView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared by the home and info tests: the app's screens reached from MainActivity, chats saved through its DAO. */
object Home {
    /**
     * These are getters rather than stored values, so each access asks getInstance again instead
     * of keeping an instance from an earlier test.
     */
    val app: App get() = ApplicationProvider.getApplicationContext()
    val db get() = FakeChatRoomDb.getInstance(app)
    val store get() = ChatTitleStore.getInstance(app)

    /** Lets the screen's background loads finish inside the test that started them. */
    fun tearDown() = idleFor(500)

    /**
     * Unlike startApp, no permissions are granted here, so the camera test can see the permission
     * request.
     */
    fun setUp() {
        resetSingletons()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        store.save("key_AcceptPrivacy", true)
    }

    /** A chat saved through the app's DAO; [time] orders the list (newest first). */
    fun chat(name: String, time: Long, online: Boolean = true, members: List<User>? = null): ChatModel {
        // A non-null members list makes the first flag true and is stored as Gson JSON; time fills
        // both time fields, and the status text "status of <name>" is what a row shows when the
        // chat has no message.
        val c = ChatModel(members != null, online, false, false, "Active now", name, members?.let { Gson().toJson(it) } ?: "", 0, "", time, time, "status of $name", "")
        // insert returns the new row id, kept on the model so messages can refer to the chat.
        c.id = db.chatDao().insert(c)
        return c
    }

    /**
     * Each message takes the chat's id and time. As the list test shows, side 1 shows as "Anna:
     * Hi" and side 0 as "You: Ok".
     */
    fun message(chat: ChatModel, side: Int, state: Int, text: String) =
        db.messageDao().addMessage(MessageModel(chat.id, 1, chat.time, 0, side, text, null, 0, state))

    /**
     * The !! fails the test if the nav graph has no current destination.
     */
    fun destination(activity: MainActivity) = findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    /** Starts the app's main screen and opens its first tile (the chat list); [tour]: leave the tour's steps unseen. */
    fun openHome(tour: Boolean = false): MainActivity {
        // The tour has three steps, 0 to 2, and all three are marked as shown.
        if (!tour) for (i in 0..2) store.setShowcaseState(i, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { true }
        // The chat list is the main menu's tile at adapter position 1.
        activity.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.myViewTop).performClick()
        // The safe cast keeps the wait going while another screen is still current.
        waitFor { (screen(activity) as? HomeFragment)?.binding?.isLoading == false }
        return activity
    }

    fun row(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        // A holder exists only for a laid-out position, so the list scrolls there first.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Picks a new chat's kind in the home screen's create sheet (0 friend, 1 group) and waits for the info screen. */
    fun openNew(activity: MainActivity, kind: Int) {
        // The bottom chat button opens the create sheet under the tag "CreateNewChat".
        activity.findViewById<View>(R.id.myLayoutBottomChat).performClick()
        waitFor { true }
        val sheet = screen(activity).parentFragmentManager.findFragmentByTag("CreateNewChat") as AddFriendDialog
        sheet.requireView().findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(kind)!!
            .itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
        waitFor { destination(activity) == R.id.friendAndGroupInforFragment }
    }

    /** Agrees to the disclaimer of the avatar button just tapped, picks a picture and runs the (stand-in) cropper. */
    fun pickAndCrop(activity: MainActivity) {
        // The positive button accepts the disclaimer and goes on to the picker.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { true }
        pickAndCrop(activity, 40, 40)
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = Home.app

    @Before
    fun setUp() = Home.setUp()

    @After
    fun tearDown() = Home.tearDown()

    private fun home() = Home.openHome()

    @Test
    fun listShowsChatsCountersAndStoriesAndARowOpensItsConversation() {
        // Times 3, 2 and 1 order the list as Anna, Bob, Team.
        val anna = Home.chat("Anna", 3)
        Home.message(anna, 1, 0, "Hi")
        val bob = Home.chat("Bob", 2, online = false)
        Home.message(bob, 0, 1, "Ok")
        Home.chat("Team", 1, members = listOf(User(1, "", "Cleo", true, true), User(2, "", "Dan", false, true)))
        val activity = home()

        // three chats: two in the story section, then the ad header and the third
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount)
        // Anna's row is position 1, right after the story row at 0.
        assertEquals("Anna: Hi", Home.text(Home.row(activity, 1), R.id.myTextViewShortMessage))
        assertEquals(View.VISIBLE, Home.row(activity, 1).findViewById<View>(R.id.myImageViewSeenStatus).visibility)
        assertEquals("You: Ok", Home.text(Home.row(activity, 2), R.id.myTextViewShortMessage))
        // Bob was saved offline, so his row hides the online dot.
        assertEquals(View.GONE, Home.row(activity, 2).findViewById<View>(R.id.myImageViewOnline).visibility)
        // Team is at position 4, after the ad header at 3; with no messages its row shows the
        // status text.
        val team = Home.row(activity, 4)
        assertEquals("status of Team", Home.text(team, R.id.myTextViewShortMessage))
        assertEquals(View.VISIBLE, team.findViewById<View>(R.id.myLayoutGroup).visibility)
        assertEquals(View.VISIBLE, team.findViewById<View>(R.id.myImageViewOnline).visibility)
        assertEquals("1", activity.findViewById<TextView>(R.id.mytextViewNumerMessage).text.toString())
        assertEquals("1", activity.findViewById<TextView>(R.id.mytextViewNumerPeople).text.toString())

        val stories = Home.row(activity, 0).findViewById<RecyclerView>(R.id.recycleView)
        waitFor { stories.findViewHolderForAdapterPosition(1) != null }
        // Two story tiles: the own "your story" tile, then Anna's chat only.
        assertEquals(2, stories.adapter!!.itemCount)
        assertEquals(app.getString(R.string.home_your_story), Home.text(stories.findViewHolderForAdapterPosition(0)!!.itemView, R.id.myTextViewName))
        assertEquals("Anna", Home.text(stories.findViewHolderForAdapterPosition(1)!!.itemView, R.id.myTextViewName))

        // Position 2 is Bob's row.
        Home.row(activity, 2).performClick()
        waitFor { Home.destination(activity) == R.id.messageFragment }
        // The conversation receives its chat as the "friendChat" argument.
        assertEquals("Bob", (screen(activity).requireArguments().getParcelable<ChatModel>("friendChat"))!!.name)
    }

    @Test
    fun aStoryOpensItsConversation() {
        Home.chat("Anna", 2)
        Home.chat("Bob", 1, online = false)
        val activity = home()
        val stories = Home.row(activity, 0).findViewById<RecyclerView>(R.id.recycleView)
        waitFor { stories.findViewHolderForAdapterPosition(1) != null }
        // a chat's tile recycled as the "your story" tile opens nothing
        val holder = stories.findViewHolderForAdapterPosition(1) as StoryAdapter.StoryViewHolder
        // Rebinds the holder to position 0, so a holder that last showed a chat now shows the own
        // tile.
        holder.adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
        waitFor { true }
        // The click from the rebound own tile left the list in place.
        assertEquals(R.id.nav_home_chat, Home.destination(activity))
        // Rebinding to position 1 restores Anna's chat, whose tap opens her conversation.
        holder.adapter.onBindViewHolder(holder, 1)
        holder.itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
        waitFor { Home.destination(activity) == R.id.messageFragment }
        assertEquals("Anna", (screen(activity).requireArguments().getParcelable<ChatModel>("friendChat"))!!.name)
    }

    @Test
    fun createSheetOpensTheInfoScreenAndTheSavedGroupJoinsTheList() {
        val activity = home()
        Home.openNew(activity, 1)
        val args = screen(activity).requireArguments()
        assertTrue(args.getBoolean("newGroup"))
        // chatId -1 marks a chat that is not saved yet.
        assertEquals(-1, args.getInt("chatId"))
        assertEquals(app.getString(R.string.add_new_group), activity.findViewById<TextView>(R.id.myTextViewAddNewChat).text.toString())

        activity.findViewById<EditText>(R.id.myEditTextFriendName).setText("Team")
        activity.findViewById<View>(R.id.myButtonSave).performClick()
        // One chat gives two items: the story row and the chat's row.
        waitFor { Home.destination(activity) == R.id.nav_home_chat && activity.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount == 2 }
        assertEquals("Team", Home.text(Home.row(activity, 1), R.id.myTextViewFriend))
        // A newly created group shows this generated line instead of a message.
        assertEquals("You created the group Team", Home.text(Home.row(activity, 1), R.id.myTextViewShortMessage))
    }

    @Test
    fun updateInfoFromTheRowMenuOpensThatChat() {
        val anna = Home.chat("Anna", 2)
        Home.chat("Bob", 1)
        val activity = home()
        // The long click opens the row's popup menu, and clickPopupItem taps an entry in it.
        Home.row(activity, 1).performLongClick()
        clickPopupItem(R.id.action_update_info)
        waitFor { Home.destination(activity) == R.id.friendAndGroupInforFragment }
        // The chat id is passed as an Int, so Anna's Long id is converted for the comparison.
        assertEquals(anna.id.toInt(), screen(activity).requireArguments().getInt("chatId"))
        assertFalse(screen(activity).requireArguments().getBoolean("newGroup"))
        // The name field fills after the chat loads, so it is polled.
        waitFor { activity.findViewById<EditText>(R.id.myEditTextFriendName).text.toString() == "Anna" }
    }

    @Test
    fun aDateDividerAsTheLastMessageLeavesNoStaleTextInARecycledRow() {
        // Twenty chats C1 to C20 with times 1 to 20, so C20 comes first and C1 comes last.
        for (i in 1..20) {
            val c = Home.chat("C$i", i.toLong())
            Home.message(c, 1, 2, "m$i")
            // Only C1 gets this extra message, saved after its text message, so it becomes C1's
            // last message.
            if (i == 1) Home.db.messageDao().addMessage(MessageModel(c.id, 6, c.time, 0, 2, "", "10:00", 0, 0))
        }
        val activity = home()
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        // Scrolling 60 times 100 px reaches the end and reuses holders, so C1's row is bound to a
        // holder that showed another chat's text.
        repeat(60) { list.scrollBy(0, 100); waitFor { true } }
        // 20 chats plus the story row at 0 and the ad header at 3 make 22 items, so position 21 is
        // C1.
        assertEquals("", Home.text(Home.row(activity, 21), R.id.myTextViewShortMessage))
    }

    @Test
    fun deleteAsksThenRemovesOnlyThatChatAndItsMessages() {
        val anna = Home.chat("Anna", 2)
        Home.message(anna, 1, 0, "Hi")
        Home.message(anna, 0, 0, "Hello")
        val bob = Home.chat("Bob", 1)
        Home.message(bob, 1, 0, "Yo")
        val activity = home()
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)

        Home.row(activity, 1).performLongClick()
        clickPopupItem(R.id.action_delete_message)
        // The negative button keeps everything: three items remain, the story row and two chats.
        Home.alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertEquals(3, list.adapter!!.itemCount)
        assertNotNull(Home.db.chatDao().getChatById(anna.id))

        Home.row(activity, 1).performLongClick()
        clickPopupItem(R.id.action_delete_message)
        Home.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming, two items remain, and Bob moves up to position 1.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("Bob", Home.text(Home.row(activity, 1), R.id.myTextViewFriend))
        assertNull(Home.db.chatDao().getChatById(anna.id))
        assertTrue(Home.db.messageDao().getMessages(anna.id).isEmpty())
        assertNotNull(Home.db.chatDao().getChatById(bob.id))
        // Bob's messages are left untouched.
        assertEquals(listOf("Yo"), Home.db.messageDao().getMessages(bob.id).map { it.content })
    }

    @Test
    fun titleDialogSavesANewTitleAndRefusesABlankOne() {
        // Seeds the stored title, which the dialog's field must show.
        Home.store.save("KEY_fakeChatTitle", "Chats")
        val activity = home()
        activity.findViewById<View>(R.id.myTextViewTitle).performClick()
        waitFor { true }
        val dialog = screen(activity).parentFragmentManager.findFragmentByTag("EditFakeTitle") as TitleDialogFragment
        val field = dialog.dialog!!.findViewById<EditText>(R.id.myEditTextFriendName)
        assertEquals("Chats", field.text.toString())

        // Spaces alone count as blank.
        field.setText("   ")
        dialog.dialog!!.findViewById<View>(R.id.myButtonAddOrUpdateMember).performClick()
        assertEquals(app.getString(R.string.title_can_not_be_null), ShadowToast.getTextOfLatestToast())
        // A refused title keeps the dialog open and the stored title unchanged.
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("Chats", Home.store.getTitle())

        field.setText("My chats")
        dialog.dialog!!.findViewById<View>(R.id.myButtonAddOrUpdateMember).performClick()
        waitFor { true }
        // The new title is both stored and shown on the home screen.
        assertEquals("My chats", Home.store.getTitle())
        assertEquals("My chats", activity.findViewById<TextView>(R.id.myTextViewTitle).text.toString())
    }

    @Test
    fun avatarAndEditButtonsOpenTheProfile() {
        val activity = home()
        activity.findViewById<View>(R.id.myButtonHomeEdit).performClick()
        waitFor { Home.destination(activity) == R.id.nav_profile }
        // navigateUp returns to the list, so the avatar can be tested from the same screen.
        findNavController(activity, R.id.nav_host_fragment).navigateUp()
        waitFor { Home.destination(activity) == R.id.nav_home_chat }
        activity.findViewById<View>(R.id.myImageViewAvatar).performClick()
        waitFor { Home.destination(activity) == R.id.nav_profile }
    }

    @Test
    fun cameraAsksForThePermissionThenSavesAScreenshot() {
        val activity = home()
        activity.findViewById<View>(R.id.myButtonHomeCamera).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The camera asks for permission with request code 124 and shows no toast until the answer
        // arrives.
        assertEquals(124, request.requestCode)
        assertNull(ShadowToast.getTextOfLatestToast())

        // Granted on the shadow as well, so a permission check by the app agrees with the result
        // delivered next.
        shadowOf(app).grantPermissions(*AppConfig.PERMISSIONS)
        // Delivers a result that marks every requested permission as granted.
        activity.onRequestPermissionsResult(124, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitFor { true }
        // the base activity's screenshot (its saving is the gallery's part)
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast())
    }

    /** The tour's tip on screen, tapped on its target view. */
    private fun tapTip(activity: MainActivity, target: Int) {
        waitFor { tip(activity) != null }
        // Advances the clock 500 ms before the touch so the tip finishes its timed work.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); true }
        // Screen coordinates of the target; its centre is left plus half the width, e.g. left 100
        // and width 48 give x = 124.
        val location = IntArray(2).also { activity.findViewById<View>(target).getLocationOnScreen(it) }
        val view = activity.findViewById<View>(target)
        val x = location[0] + view.width / 2f
        val y = location[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        // A down and then an up 10 ms later at the same point, both sent to the tip view that
        // covers the screen.
        tip(activity)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        tip(activity)!!.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        waitFor { true }
    }

    /**
     * The tip is looked for among the decor view's direct children; null means no tip is showing.
     */
    private fun tip(activity: MainActivity): TapTargetView? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<TapTargetView>().firstOrNull()
    }

    @Test
    fun tourShowsEachStepOnceHoldsBackAndDoesTheStepsAction() {
        val activity = Home.openHome(tour = true)
        waitFor { tip(activity) != null }
        // Back while a tip is showing must leave the chat list as the destination.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { true }
        assertEquals(R.id.nav_home_chat, Home.destination(activity))

        // Tapping the first tip on the avatar opens the profile and records step 0 as seen.
        tapTip(activity, R.id.myImageViewAvatar)
        waitFor { Home.destination(activity) == R.id.nav_profile }
        assertTrue(Home.store.getBoolean("Key_showCase_Home_0"))
        findNavController(activity, R.id.nav_host_fragment).navigateUp()
        waitFor { Home.destination(activity) == R.id.nav_home_chat }

        // The second step's tip, on the people button, records step 1 and opens the create sheet.
        tapTip(activity, R.id.myLayoutBottomPeople)
        assertTrue(Home.store.getBoolean("Key_showCase_Home_1"))
        assertNotNull(screen(activity).parentFragmentManager.findFragmentByTag("CreateNewChat"))
    }

    @Test
    fun tourLastStepTakesTheScreenshot() {
        // With steps 0 and 1 seen, the tour starts at step 2.
        Home.store.setShowcaseState(0, true)
        Home.store.setShowcaseState(1, true)
        // Permissions are granted first, so the tip's action saves a screenshot without a
        // permission request.
        shadowOf(app).grantPermissions(*AppConfig.PERMISSIONS)
        val activity = Home.openHome(tour = true)
        tapTip(activity, R.id.myButtonHomeCamera)
        assertTrue(Home.store.getBoolean("Key_showCase_Home_2"))
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast())
        // No tip remains after the last step.
        assertNull(tip(activity))
    }
}
