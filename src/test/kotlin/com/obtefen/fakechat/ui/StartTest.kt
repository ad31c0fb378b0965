/*
 * Runs the start-up activities under Robolectric. SplashActivity fetches the black list and
 * finishes, then starts PolicyActivity on a first launch or MainActivity once privacy is accepted.
 * PolicyActivity saves the acceptance and opens the main menu. Each test sets up the host and
 * resets the singletons. A local black-list server is started around the splash and stopped in
 * finally, so tests that start none see the server down. In that case, with nothing cached, the
 * splash shows a dialog whose buttons exit or retry.
 */
package com.obtefen.fakechat.ui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.idleUntil
import app.resetSingletons
import app.setUpHost
import app.startBlackListServer
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 4: the start-up chain splash -> policy -> main menu, and the splash's network dialog. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var app: App

    @Before
    fun setUp() {
        setUpHost()
        resetSingletons()
        app = ApplicationProvider.getApplicationContext()
    }

    /** Launches the splash and waits until it hands over; returns the class name it started. */
    private fun launchSplash(): String {
        // setup() drives the splash to resumed, which starts the fetch.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash finishes only after it has started the next activity, so the intent is
        // recorded by then.
        idleUntil { splash.isFinishing }
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun firstLaunchFetchesTheBlackListAndOpensThePolicy() {
        val server = startBlackListServer("Admin")
        try {
            assertEquals(PolicyActivity::class.java.name, launchSplash())
        } finally {
            server.stop()
        }
        // The splash stores the fetched names lower-cased, just as the view model test expects.
        assertEquals(listOf("admin"), app.blackList)
    }

    @Test
    fun policyNextNeedsTheBoxThenOpensTheMainMenu() {
        val policy = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        // Without the box checked, Next only shows a toast: the policy activity stays open and
        // nothing is started.
        policy.findViewById<View>(R.id.myButtonNext).performClick()
        assertEquals(app.getString(R.string.agree_policy), ShadowToast.getTextOfLatestToast())
        assertFalse(policy.isFinishing)
        assertTrue(shadowOf(app).nextStartedActivity == null)

        policy.findViewById<CheckBox>(R.id.myCheckBox).isChecked = true
        policy.findViewById<View>(R.id.myButtonNext).performClick()
        // The acceptance is saved under the same key the splash checks on later launches.
        assertTrue(ChatTitleStore.getInstance(app).getBoolean("key_AcceptPrivacy"))
        assertTrue(policy.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // Built from the intent the policy activity started, as the system would do.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = main.findViewById<RecyclerView>(R.id.recycleView)
        // Positions 1 to 6 skip the header at 0, and the titles must match the hometitles array in
        // order.
        val titles = (1..6).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.myTextViewTitle).text.toString()
        }
        assertEquals(app.resources.getStringArray(R.array.hometitles).toList(), titles)
        assertEquals(7, grid.adapter!!.itemCount) // the (empty) ad header and six tiles
    }

    @Test
    fun laterLaunchGoesThroughTheGateToMainActivity() {
        // Marking the policy as accepted makes the splash skip the policy screen.
        ChatTitleStore.getInstance(app).save("key_AcceptPrivacy", true)
        val server = startBlackListServer("Admin")
        try {
            assertEquals(MainActivity::class.java.name, launchSplash())
        } finally {
            server.stop()
        }
    }

    /** Server down and nothing cached: the splash shows the network dialog. */
    private fun networkDialog(): Pair<SplashActivity, AlertDialog> {
        // No server is running and nothing is cached, so the fetch fails and the splash shows its
        // dialog.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.network_not_available), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return splash to dialog
    }

    @Test
    fun serverDownExitClosesTheSplash() {
        val (splash, dialog) = networkDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        // Exiting starts no other activity.
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }

    @Test
    fun serverDownRetryGoesOnOnceTheServerAnswers() {
        val (splash, dialog) = networkDialog()
        // The server is started only after the dialog is up, so the retry is the first fetch that
        // can succeed.
        val server = startBlackListServer("Admin")
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { splash.isFinishing }
        } finally {
            server.stop()
        }
        // After a successful retry, a first launch still goes on to the policy screen.
        assertEquals(PolicyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
