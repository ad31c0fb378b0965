/*
 * Robolectric tests that open a conversation through the app's real navigation and then drive the
 * voice and video call screens it launches. startApp prepares process-wide state and must run
 * before any screen starts. openChat saves a chat with the app's own insert task and waits for it
 * to finish, then walks from the main menu to the chat list and clicks the row showing the chat's
 * name. call() takes the activity intent that a call button records and builds that activity from
 * it. savedScreenshots applies the gallery's path filter to the media store, so capture can count
 * screenshots before and after a tap; the gallery tests reuse these top-level helpers.
 */
package com.obtefen.fakechat.ui.call

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.callback.VoidCallback
import app.data.task.ChatRepository
import app.data.task.InsertChatTask
import app.dialogs.ShareMessageDialog
import app.idleUntil
import app.resetSingletons
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.ui.App
import com.obtefen.fakechat.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sets up a test of the app's screens: fresh singletons, policy accepted, storage granted, Picasso's provider. */
fun startApp(): App {
    resetSingletons()
    val app = ApplicationProvider.getApplicationContext<App>()
    ChatTitleStore.getInstance(app).save("key_AcceptPrivacy", true)
    // The spread operator passes the permission array as varargs; with every listed permission
    // granted up front, taps that save screenshots do not stop at a permission request.
    shadowOf(app).grantPermissions(*AppConfig.PERMISSIONS)
    // Picasso gets its context from this provider, so without it the screens' image loads would
    // have no Picasso instance.
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as the manifest merge would
    return app
}

/**
 * A depth-first search that returns the first TextView (EditText included) whose text equals the
 * given text exactly; groups are searched child by child in order, and every other view gives
 * null.
 */
private fun find(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
    else -> null
}

/** Saves a chat called [name] with the app's own task, starts the app and opens the chat from the home list. */
fun openChat(app: App, name: String): MainActivity {
    var saved = false
    // Only the name matters to the tests, because the row is later found by this exact text.
    val chat = ChatModel(false, false, false, false, "Active now", name, "", 0, "", 1, 1, "", "")
    // The task runs on the thread pool, so the test waits on the callback's flag before starting
    // the activity; otherwise the list could load before the chat exists.
    InsertChatTask(ChatRepository(app), chat, object : VoidCallback {
        override fun onComplete() { saved = true }
    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    idleUntil { saved }
    // setup() drives create, start and resume, so the nav host exists before navigate is called.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_mainFragment_to_nav_home_chat)
    var row: View? = null
    // The list fills asynchronously, so the search repeats until a TextView with the name shows
    // up; row holds that TextView at first, not the row itself.
    idleUntil { row = main.findViewById<View>(R.id.recycleView)?.let { find(it, name) }; row != null }
    // Climbs from the TextView to the RecyclerView's direct child, which is the item view that
    // carries the row's click listener.
    while (row!!.parent !is RecyclerView) row = row!!.parent as View
    row!!.performClick()
    // The destination changes before the message fragment's view is attached, so the call button
    // needs its own wait on the next line.
    idleUntil { findNavController(main, R.id.nav_host_fragment).currentDestination!!.id == R.id.messageFragment }
    idleUntil { main.findViewById<View>(R.id.myButtonCall) != null }
    return main
}

/** The screenshots the media store holds in the app's folder (the gallery's own query). */
fun savedScreenshots(app: App): List<Long> = app.contentResolver.query(
    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
    MediaStore.Images.Media.DATA + " like '%/FakeMessageChats/%'", null, null
)!!.use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }

/** Issue 10, jobs 1-2: the call screens opened from a conversation's call buttons. */
@RunWith(RobolectricTestRunner::class)
class CallScreensTest {
    /**
     * Set anew in setUp before each test.
     */
    private lateinit var app: App

    @Before
    fun setUp() {
        app = startApp()
    }

    /** Opens the chat "Anna", taps [button] and starts the screen that the navigation asked for. */
    private fun <T : AppCompatActivity> call(button: Int, screen: Class<T>): T {
        // Each call opens a newly saved chat named "Anna", which the voice test then expects as
        // the caller's name.
        val main = openChat(app, "Anna")
        main.findViewById<View>(button).performClick()
        // peek leaves the recorded intent in place, and the next line consumes it.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Robolectric records started activities without launching them, so the screen is built
        // from the recorded intent and receives its extras.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Taps capture: the screenshot is saved to the gallery's folder and the share dialog opens. */
    private fun capture(activity: AppCompatActivity) {
        // Counted first because screenshots pile up within a test: the video test captures once,
        // and its picked picture is that screenshot.
        val before = savedScreenshots(app).size
        activity.findViewById<View>(R.id.myImageButtonCapture).performClick()
        // Idling the main looper lets the save and the dialog's display finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, savedScreenshots(app).size)
        // The share dialog must be the most recently added fragment.
        assertTrue(activity.supportFragmentManager.fragments.last() is ShareMessageDialog)
    }

    @Test
    fun voiceCallShowsTheChatCountsUpCapturesAndEnds() {
        val call = call(R.id.myButtonCall, VocieCallActivity::class.java)
        assertEquals("Anna", call.findViewById<TextView>(R.id.myTextViewName).text.toString())
        val picture = call.findViewById<ImageView>(R.id.myImageViewBigAvatar).drawable // no avatar: the default
        assertEquals(R.drawable.bg_default_calling, shadowOf(picture).createdFromResId)
        val time = call.findViewById<TextView>(R.id.myTextViewTime)
        // Before any time has passed, the timer reads zero minutes and zero seconds.
        assertEquals("0:00", time.text.toString())
        // Advancing the main looper's clock by 65 seconds runs the timer's queued ticks; 65 s is 1
        // minute and 5 seconds, shown with two-digit seconds as "1:05".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertEquals("1:05", time.text.toString())
        capture(call)
        call.findViewById<View>(R.id.myButtonEndCall).performClick()
        assertTrue(call.isFinishing)
    }

    /** A picture provider that gives no file path, as a cloud picture has none. */
    class NoPathPictures : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row holding a single null, whatever the selection, so a projection of one
         * column reads a null path.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply { addRow(arrayOf<Any?>(null)) }
        override fun getType(u: Uri) = "image/png"
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun videoCallPicksBothPhotosCapturesAndEnds() {
        val call = call(R.id.myButtonVideoCall, VideoCallActivity::class.java)
        capture(call) // the screenshot then serves as the picked picture
        // A picture that the media store itself holds, built from the id of the first saved
        // screenshot.
        val picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, savedScreenshots(app)[0])
        Robolectric.setupContentProvider(NoPathPictures::class.java, "nopath")
        val noPath = Uri.parse("content://nopath/1")
        // Three rounds: own photo with the no-path picture, which fails; own photo again with the
        // stored picture; then the friend's photo with the stored picture.
        for ((photo, prompt, pic) in listOf(Triple(R.id.myImageViewPhoto, R.id.myLayoutAddPhoto, noPath),
                Triple(R.id.myImageViewPhoto, R.id.myLayoutAddPhoto, picture), Triple(R.id.myImageViewFriendPhoto, R.id.myLayoutAddFriendPhoto, picture))) {
            call.findViewById<View>(photo).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pick = shadowOf(call).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            // The prompt is still visible before each result, including the second round, because
            // the first round left it in place.
            assertEquals(View.VISIBLE, call.findViewById<View>(prompt).visibility)
            // receiveResult delivers the answer to the activity under the request code of the
            // recorded pick, as the system would after a choice.
            shadowOf(call).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pic))
            // a picture with no file path leaves the prompt and asks to try again
            assertEquals(if (pic == noPath) View.VISIBLE else View.GONE, call.findViewById<View>(prompt).visibility)
        }
        // The latest toast is still the one from the first round, so the two later picks raised no
        // other toast.
        assertEquals(app.getString(R.string.msg_unsuccessful_try_again), ShadowToast.getTextOfLatestToast())
        call.findViewById<View>(R.id.myButtonEndCall).performClick()
        assertTrue(call.isFinishing)
    }
}
