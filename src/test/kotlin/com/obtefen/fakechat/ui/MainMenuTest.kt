/*
 * Drives MainActivity's main menu under Robolectric, with privacy already accepted so the menu is
 * the first screen. Each test resets the singletons and ShareHelper, sets up the host, builds the
 * activity and drains the main looper. Tiles are clicked at adapter position index + 1 because
 * position 0 is the ad header. Screens are checked through the nav_host_fragment's NavController,
 * and started activities are read from the application's shadow. The tests cover the chats,
 * gallery, privacy, help, share and rate tiles, the help guides with their intro, and the exit
 * dialog on back.
 */
package com.obtefen.fakechat.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.dialogs.PrivacyPolicyDialog
import app.idleFor
import app.idleUntil
import app.resetSingletons
import app.setUpHost
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.ui.help.FakeChatAppIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import smarttools.bananaone.ui.helper.share.ShareHelper

/** Issue 11: the main menu's tiles, the help guides and their intro, and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private lateinit var app: App
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters read afresh on each use, so after controller.recreate() they follow the new
     * activity and its NavController.
     */
    private val main get() = controller.get()
    private val nav get() = Navigation.findNavController(main, R.id.nav_host_fragment)
    private val destination get() = nav.currentDestination!!.id

    @Before
    fun setUp() {
        resetSingletons()
        // Cleared like the other singletons, so each test's activity starts from a fresh
        // ShareHelper.
        ShareHelper.instance = null
        app = ApplicationProvider.getApplicationContext()
        setUpHost()
        // The same flag that PolicyActivity saves once its box is checked.
        ChatTitleStore.getInstance(app).save("key_AcceptPrivacy", true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /**
     * Runs only the tasks already due, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun list() = main.findViewById<RecyclerView>(R.id.recycleView)

    /** Row [position] of the screen's list (0 is the ad header). */
    private fun row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Clicks the row's myViewTop child, not the row itself. row() fails with a
     * NullPointerException if that position isn't laid out.
     */
    private fun tile(index: Int) {
        row(index + 1).findViewById<View>(R.id.myViewTop).performClick()
        idle()
    }

    /**
     * Flattens the tree depth-first, with the root first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches the exact button text and throws if no such button exists.
     */
    private fun button(root: View, text: String) = views(root).filterIsInstance<Button>().first { it.text == text }

    @Test
    fun chatsAndGalleryTilesOpenTheirScreens() {
        tile(0)
        assertEquals(R.id.nav_home_chat, destination)
        nav.popBackStack()
        idle()

        // The gallery tile first asks for permissions with request code 134 and stays on the menu
        // until they are answered.
        tile(1)
        assertEquals(134, shadowOf(main).lastRequestedPermission.requestCode)
        assertEquals(R.id.mainFragment, destination)
        // The grants are recorded in the shadow, and the result callback is then called by hand so
        // the app sees the permissions as granted.
        shadowOf(app).grantPermissions(*AppConfig.PERMISSIONS)
        main.onRequestPermissionsResult(134, AppConfig.PERMISSIONS, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(R.id.garleryFragment, destination)
    }

    @Test
    fun helpListsTheGuidesOnceAndOpensTheirIntro() {
        tile(3)
        assertEquals(R.id.helpFragment, destination)
        // The guides load in the background, so this waits until the header plus three rows are
        // there.
        idleUntil { list().adapter!!.itemCount == 4 } // the ad header and the three guides of appintro.json
        assertEquals("2", row(2).findViewById<TextView>(R.id.myTextViewNumber).text)
        assertEquals("Send and receive messages", row(2).findViewById<TextView>(R.id.myTextViewTitle).text)

        // Clicking the second guide starts the intro, and the intent it uses is read back from the
        // application's shadow.
        row(2).performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FakeChatAppIntroActivity::class.java.name, intent.component!!.className)
        // Back from the intro, and after the screen is rebuilt, each guide is listed once.
        controller.pause().stop().restart().start().resume()
        // Rebuilding the screen reloads the guides. A count of 4 afterwards shows the reload
        // replaces the list instead of appending to it.
        controller.recreate()
        // The count is 4 both before and after the reload, so there is no change for idleUntil to
        // wait on. A fixed wait gives any duplicated rows time to show.
        idleFor(1000) // the guides are read again in the background
        assertEquals(4, list().adapter!!.itemCount)

        // Built from the very intent the help screen sent, so it shows the guide that was picked.
        val intro = Robolectric.buildActivity(FakeChatAppIntroActivity::class.java, intent).setup().get()
        idle()
        val root = intro.window.decorView
        // The picked guide has two pages of steps.
        assertEquals(2, views(root).filterIsInstance<ViewPager2>().single().adapter!!.itemCount)
        // Only shown views count, so text from a page kept off screen doesn't match.
        val texts = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Send and receive messages", "Step 1")))
        button(root, "Next").performClick()
        idle()
        assertTrue(views(root).filterIsInstance<TextView>().any { it.isShown && it.text == "Step 2" })
        button(root, "Done").performClick()
        assertTrue(intro.isFinishing)
        // A second instance is built because the first one has already finished; this one checks
        // Skip.
        val skipped = Robolectric.buildActivity(FakeChatAppIntroActivity::class.java, intent).setup().get()
        button(skipped.window.decorView, "Skip").performClick()
        assertTrue(skipped.isFinishing)

        // The help screen's own back button returns to the menu.
        main.findViewById<View>(R.id.myButtonBack).performClick()
        idle()
        assertEquals(R.id.mainFragment, destination)
    }

    @Test
    fun privacyTileShowsThePolicyWithTheAssetFallbackAndCloses() {
        tile(2)
        // The menu fragment hosts the dialog in its child fragment manager under the tag
        // "Privacy".
        val menu = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        val dialog = menu.childFragmentManager.findFragmentByTag("Privacy") as PrivacyPolicyDialog
        assertTrue(dialog.dialog!!.isShowing)
        val web = dialog.dialog!!.findViewById<WebView>(R.id.myWebView)
        // The dialog first loads the remote policy page.
        assertEquals("https://policy-site.example/public/policy/privacy-policy-disclaimer.html", shadowOf(web).lastLoadedUrl)
        // The web page can't be had: the asset copy is shown.
        val request = object : WebResourceRequest {
            // The request and error are built by hand and passed straight to the WebView's client,
            // which stands in for a failed page load.
            override fun getUrl() = Uri.parse(shadowOf(web).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host not found"
        }
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        // After the error, the client switches to the copy bundled in the app's assets.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).lastLoadedUrl)

        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button dismisses the dialog, and the fragment is then removed from the
        // menu's child fragment manager.
        assertTrue(menu.childFragmentManager.findFragmentByTag("Privacy") == null)
    }

    @Test
    fun shareTileSharesTheStoreLink() {
        tile(4)
        // The app wraps its share intent in a chooser, which has to be unwrapped to read the text.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the application_url string followed by the package name.
        assertEquals(app.getString(R.string.application_url) + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateTileOpensTheMarketOrElseTheWebPage() {
        // By default the shadow records any started intent, so the market link is accepted.
        tile(5)
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)

        // No market app: only a browser answers.
        val web = "https://play.google.com/store/apps/details?id=${app.packageName}"
        // From here on, starting an intent nothing resolves throws. The market link then fails,
        // and only the web address registered below has a handler.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        tile(5)
        assertEquals(web, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun backOnTheMenuShowsTheExitDialog() {
        fun back(): AlertDialog {
            // Back goes through the dispatcher, as a real back press does, and the newest dialog
            // is taken as the one it opened.
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            return (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }
        }
        var dialog = back()
        assertEquals(app.getString(R.string.rate_me), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Each button is tried on a fresh dialog, because every click closes the dialog it belongs
        // to.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // later
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)

        back().getButton(DialogInterface.BUTTON_POSITIVE).performClick() // rate now
        idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)

        back().getButton(DialogInterface.BUTTON_NEUTRAL).performClick() // exit
        idle()
        assertTrue(main.isFinishing)
    }
}
