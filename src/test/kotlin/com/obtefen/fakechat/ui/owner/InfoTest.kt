/*
 * Robolectric tests for the screen that creates or edits a one-to-one chat or a group
 * (FriendAndGroupInforFragment), and for the profile screen reached from home. Each test drives
 * views by id through the private helpers, waits with waitFor for a navigation destination or a
 * bound view holder, and then checks what the chat DAO stored and what the home list or member
 * list shows. Home supplies the application, database, preference store and navigation helpers,
 * with its setUp run before each test and its tearDown after. Group members are checked both as
 * the names the member list binds and as the Gson-encoded listUser of the saved chat.
 */
package com.obtefen.fakechat.ui.owner

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.clickPopupItem
import app.dialogs.AddOrEditMemberDialog
import app.screen
import app.waitFor
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.model.User
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.ui.homechat.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InfoTest {
    private val app get() = Home.app

    @Before
    fun setUp() = Home.setUp()

    @After
    fun tearDown() = Home.tearDown()

    /**
     * Casts the current screen, so a call made while another destination shows fails with a
     * ClassCastException rather than an assertion.
     */
    private fun info(activity: MainActivity) = screen(activity) as FriendAndGroupInforFragment
    private fun click(activity: MainActivity, id: Int) = activity.findViewById<View>(id).performClick()
    private fun type(activity: MainActivity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun checked(activity: MainActivity, id: Int) = activity.findViewById<SwitchCompat>(id).isChecked
    private fun error(activity: MainActivity) = activity.findViewById<TextInputLayout>(R.id.myTextInputLayout).error?.toString()
    /**
     * Looked up in the activity's own view tree; the theme and friend-list dialogs hold views with
     * the same id in their own windows, which are reached through DialogFragment.view instead.
     */
    private fun members(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recycleView)
    /**
     * Treats the return to the home chat destination as the sign that the save went through; tests
     * that expect a refused save press Save directly instead.
     */
    private fun saveAndWait(activity: MainActivity) {
        click(activity, R.id.myButtonSave)
        waitFor { Home.destination(activity) == R.id.nav_home_chat }
    }

    /** The member dialog opened from the member row [position]; fills and presses its main button. */
    private fun memberDialog(activity: MainActivity, position: Int): AddOrEditMemberDialog {
        // findViewHolderForAdapterPosition gives null until that position has been laid out, so
        // the wait comes before the click. Row 0 is the add-member row and opens the dialog empty;
        // a member row opens it filled with that member's name.
        waitFor { members(activity).findViewHolderForAdapterPosition(position) != null }
        members(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
        waitFor { true }
        // The dialog is added to the screen's childFragmentManager under the tag Add_Member, which
        // the activity's own fragment manager does not search.
        return info(activity).childFragmentManager.findFragmentByTag("Add_Member") as AddOrEditMemberDialog
    }
    /**
     * A dialog's views live in its own window, which activity.findViewById does not search;
     * dialog!! throws if the fragment has not built its dialog yet.
     */
    private fun DialogFragment.view(id: Int): View = dialog!!.findViewById(id)
    /**
     * Presses the main button without waiting for the dialog to close: a refused name leaves it
     * showing, as the group test checks.
     */
    private fun AddOrEditMemberDialog.submit(name: String) {
        (view(R.id.myEditTextFriendName) as EditText).setText(name)
        view(R.id.myButtonAddOrUpdateMember).performClick()
        waitFor { true }
    }
    /**
     * Scrolls to each adapter position before reading it, since only positions near the view get a
     * holder. Index 0 is the add-member row in every list read here, so one shown member Rob reads
     * as the add_member text, then Rob.
     */
    private fun memberNames(activity: MainActivity) = (0 until members(activity).adapter!!.itemCount).map {
        members(activity).scrollToPosition(it)
        waitFor { members(activity).findViewHolderForAdapterPosition(it) != null }
        Home.text(members(activity).findViewHolderForAdapterPosition(it)!!.itemView, R.id.myTextViewName)
    }

    @Test
    fun newFriendWithItsSettingsThemeAndAvatarIsSavedAndListed() {
        shadowOf(app).grantPermissions(*AppConfig.PERMISSIONS)
        val activity = Home.openHome()
        // Type 0 gives the new-friend form: the test expects the add_new_friend title and the
        // member section hidden, while type 1 in the group test shows it.
        Home.openNew(activity, 0)
        assertEquals(app.getString(R.string.add_new_friend), Home.text(activity.window.decorView, R.id.myTextViewAddNewChat))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myLayoutMember).visibility)
        type(activity, R.id.myEditTextFriendName, "Anna")
        type(activity, R.id.myEditTextFriendAdditional, "Paris")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myEditTextLastActive).visibility)
        // The last-active field stays hidden until the active row is clicked; the saved row below
        // expects isOnline false with activeStatus 5 min ago, so this one click is expected to
        // turn being online off.
        click(activity, R.id.myLayoutActive)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.myEditTextLastActive).visibility)
        type(activity, R.id.myEditTextLastActive, "5 min ago")
        click(activity, R.id.myLayoutBlock)
        click(activity, R.id.myLayoutMute)

        click(activity, R.id.myLayoutTheme)
        waitFor { true }
        val themes = info(activity).childFragmentManager.findFragmentByTag("Theme") as DialogFragment
        // Picks the third theme, position 2; the image then carries the colour at index 2 of
        // R.array.themes as a SRC_ATOP filter, while the saved chat stores the index 2, not the
        // colour.
        themes.view(R.id.recycleView).let { it as RecyclerView }.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { true }
        val colour = app.resources.getIntArray(R.array.themes)[2]
        assertEquals(PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), activity.findViewById<ImageView>(R.id.myImageViewTheme).colorFilter)

        click(activity, R.id.myImageViewAvatar)
        Home.pickAndCrop(activity)
        // The avatar is read from the screen's chatModel, not the database; deleting it sets it to
        // an empty string rather than null and hides the delete layout again.
        assertTrue(info(activity).chatModel!!.avatar!!.isNotEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.myLayoutDelete).visibility)
        click(activity, R.id.myImageViewDelete)
        assertEquals("", info(activity).chatModel!!.avatar)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myLayoutDelete).visibility)

        saveAndWait(activity)
        val saved = Home.db.chatDao().getChats().single()
        assertEquals(listOf("Anna", "Paris", "5 min ago"), listOf(saved.name, saved.live, saved.activeStatus))
        assertEquals(listOf(false, true, true, false), listOf(saved.isOnline, saved.isBlock, saved.isMute, saved.isGroup))
        assertEquals(2, saved.theme)
        waitFor { Home.text(Home.row(activity, 1), R.id.myTextViewFriend) == "Anna" }
    }

    @Test
    fun newGroupMembersAreAddedEditedPickedAndRemoved() {
        // The blacklist entry is lowercase, yet Admin here and ADMIN in the save test are both
        // refused, so the name check ignores case.
        app.blackList.add("admin")
        shadowOf(app).grantPermissions(*AppConfig.PERMISSIONS)
        val activity = Home.openHome()
        Home.openNew(activity, 1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.myLayoutMember).visibility)

        val add = memberDialog(activity, 0)
        // A name of one space counts as empty and gets the name_can_not_be_null toast, not
        // invalid_name.
        add.submit(" ")
        assertEquals(app.getString(R.string.name_can_not_be_null), ShadowToast.getTextOfLatestToast())
        add.submit("Admin")
        assertEquals(app.getString(R.string.invalid_name), ShadowToast.getTextOfLatestToast())
        assertTrue(add.dialog!!.isShowing)
        add.view(R.id.myImageViewAvatar).performClick()
        Home.pickAndCrop(activity) // the picture is the member's avatar, not the group's
        add.submit("Bob")
        assertEquals(listOf(app.getString(R.string.add_member), "Bob"), memberNames(activity))

        // Row 1 opens the dialog filled with Bob; submitting Rob replaces that member in place, so
        // the list still has two rows.
        memberDialog(activity, 1).apply { assertEquals("Bob", (view(R.id.myEditTextFriendName) as EditText).text.toString()) }.submit("Rob")
        assertEquals(listOf(app.getString(R.string.add_member), "Rob"), memberNames(activity))

        // With no stored chat to pick from, the search button only shows the empty_friend_list
        // toast; once a chat named Zed is stored, the same button opens the FriendList dialog.
        memberDialog(activity, 0).view(R.id.myButtonSearch).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.empty_friend_list) }
        Home.chat("Zed", 1)
        memberDialog(activity, 0).view(R.id.myButtonSearch).performClick()
        waitFor { info(activity).childFragmentManager.findFragmentByTag("FriendList") != null }
        val friends = info(activity).childFragmentManager.findFragmentByTag("FriendList") as DialogFragment
        waitFor { (friends.view(R.id.recycleView) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        (friends.view(R.id.recycleView) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.myLayoutRoot).performClick()
        waitFor { true }
        assertEquals(listOf(app.getString(R.string.add_member), "Rob", "Zed"), memberNames(activity))

        // Deleting Rob's row hides it from the list, yet the saved listUser below still holds Rob
        // with active false beside Zed with active true: removal marks a member inactive, and the
        // list shows only active members.
        members(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.myImageButtonDelete).performClick()
        assertEquals(listOf(app.getString(R.string.add_member), "Zed"), memberNames(activity))

        type(activity, R.id.myEditTextFriendName, "Team")
        saveAndWait(activity)
        val saved = Home.db.chatDao().getChats().first { it.isGroup }
        val users: List<User> = Gson().fromJson(saved.listUser, object : TypeToken<List<User>>() {}.type)
        assertEquals(listOf("Rob" to false, "Zed" to true), users.map { it.name to it.active })
        // The picture taken in the add dialog became Rob's avatar; the group's own avatar stays
        // null or empty.
        assertTrue(users[0].avatar!!.isNotEmpty() && saved.avatar.isNullOrEmpty())
        // The status is built from the name typed just before saving: Team gives You created the
        // group Team.
        assertEquals("You created the group Team", saved.friendlyStatus)
    }

    @Test
    fun updateShowsTheChatSavesOverItKeepsItsStatusAndMembersAndAsksBeforeDiscarding() {
        // Cleo's two flags are true and Dan's false; the screen is expected to list only Cleo
        // while the saved chat keeps both.
        val team = Home.chat("Team", 1, members = listOf(User(1, "", "Cleo", true, true), User(2, "", "Dan", false, false)))
        val activity = Home.openHome()
        // A PausedExecutorService runs nothing until runAll, so the load stays pending while back
        // is pressed on the half-loaded screen.
        val held = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(held) // the chat's load waits
        Home.row(activity, 1).performLongClick()
        clickPopupItem(R.id.action_update_info)
        waitFor { Home.destination(activity) == R.id.friendAndGroupInforFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowPausedAsyncTask.overrideExecutor(null)
        held.runAll()
        waitFor { info(activity).chatModel != null }
        assertEquals(app.getString(R.string.update_group_info), Home.text(activity.window.decorView, R.id.myTextViewAddNewChat))
        assertEquals("Team", activity.findViewById<EditText>(R.id.myEditTextFriendName).text.toString())
        assertTrue(checked(activity, R.id.mySwitchActive))
        assertEquals(listOf(app.getString(R.string.add_member), "Cleo"), memberNames(activity))

        type(activity, R.id.myEditTextFriendName, "Crew")
        saveAndWait(activity)
        val saved = Home.db.chatDao().getChatById(team.id)!!
        assertEquals("Crew", saved.name)
        // An update keeps the chat's existing status instead of writing a created-group message,
        // and the row count of 1 shows it overwrote the chat rather than inserting one.
        assertEquals("status of Team", saved.friendlyStatus)
        assertEquals(1, Home.db.chatDao().getChats().size)

        // reopened after the save: the members once each, then back asks before leaving
        Home.row(activity, 1).performLongClick()
        clickPopupItem(R.id.action_update_info)
        waitFor { Home.destination(activity) == R.id.friendAndGroupInforFragment && info(activity).chatModel != null }
        assertEquals(listOf(app.getString(R.string.add_member), "Cleo"), memberNames(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        val discard = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Discard the changes to this Group?", shadowOf(discard).message.toString())
        discard.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { Home.destination(activity) == R.id.nav_home_chat }

        // save tapped twice (the saves held): the second save still writes every member
        Home.row(activity, 1).performLongClick()
        clickPopupItem(R.id.action_update_info)
        waitFor { Home.destination(activity) == R.id.friendAndGroupInforFragment && info(activity).chatModel != null }
        val screen = info(activity)
        // Holding the executor keeps both saves from running, so what is checked is the chatModel
        // the two clicks leave behind: both members, Dan included though he is not listed.
        ShadowPausedAsyncTask.overrideExecutor(held)
        repeat(2) { click(activity, R.id.myButtonSave) }
        assertEquals(listOf("Cleo", "Dan"), Gson().fromJson<List<User>>(screen.chatModel!!.listUser, object : TypeToken<List<User>>() {}.type).map { it.name })
    }

    @Test
    fun saveRefusesABlankOrBlackListedNameAndSavesAnyOther() {
        app.blackList.add("admin")
        val activity = Home.openHome()
        Home.openNew(activity, 0)
        type(activity, R.id.myEditTextFriendName, "  ")
        click(activity, R.id.myButtonSave)
        assertEquals(app.getString(R.string.name_can_not_be_null), error(activity))
        type(activity, R.id.myEditTextFriendName, "ADMIN")
        click(activity, R.id.myButtonSave)
        assertEquals(app.getString(R.string.invalid_name), error(activity))
        waitFor { true }
        assertTrue(Home.db.chatDao().getChats().isEmpty())
        type(activity, R.id.myEditTextFriendName, "Anna")
        saveAndWait(activity)
        assertEquals("Anna", Home.db.chatDao().getChats().single().name)
    }

    @Test
    fun profileSavesTheAvatarTogglesDarkModeAndTheSmsLabel() {
        shadowOf(app).grantPermissions(*AppConfig.PERMISSIONS)
        // Stored before the activity is built, since setup() takes it through create, start and
        // resume in one call.
        for (i in 0..2) Home.store.setShowcaseState(i, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { true }
        activity.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.myViewTop).performClick()
        waitFor { Home.destination(activity) == R.id.nav_home_chat }
        assertEquals(View.VISIBLE, Home.row(activity, 0).findViewById<View>(R.id.myTextViewSms).visibility)
        click(activity, R.id.myButtonHomeEdit)
        waitFor { Home.destination(activity) == R.id.nav_profile }

        click(activity, R.id.myImageViewAvatar)
        Home.pickAndCrop(activity)
        assertTrue(Home.store.getAvatarPath().isNotEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.myLayoutDelete).visibility)
        click(activity, R.id.myImageViewDelete)
        assertEquals("", Home.store.getAvatarPath())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myLayoutDelete).visibility)

        click(activity, R.id.myLayoutSms)
        assertTrue(Home.store.isSmsHidden())
        assertTrue(checked(activity, R.id.mySwitchShowSms))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { Home.destination(activity) == R.id.nav_home_chat && Home.row(activity, 0).findViewById<View>(R.id.myTextViewSms).visibility == View.GONE }

        click(activity, R.id.myButtonHomeEdit)
        waitFor { Home.destination(activity) == R.id.nav_profile }
        assertFalse(checked(activity, R.id.mySwitchDarkMode))
        click(activity, R.id.myLayoutDarkMode)
        assertTrue(Home.store.isDarkMode())
        // Dark mode is expected to recreate the activity: the controller hands out a new instance,
        // and that one uses AppThemeDark.
        waitFor { controller.get() !== activity }
        assertEquals(R.style.AppThemeDark, shadowOf(controller.get()).callGetThemeResId())
    }
}
