package app

import android.os.Looper
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.obtefen.fakechat.data.db.room.FakeChatRoomDb
import com.obtefen.fakechat.data.store.ChatTitleStore
import server.BlackListServer
import java.io.File

/**
 * Drops the app's process-wide singletons (preferences store, database) so that each test starts
 * on the fresh application Robolectric makes for it, as a new process would. The lifecycle library's
 * AndroidViewModelFactory singleton is dropped too: it keeps the first test's application and hands it
 * to every AndroidViewModel, whose repositories would then reopen that test's database.
 */
fun resetSingletons() {
    ChatTitleStore.instance = null
    // Reflection on private static fields: if a library renames a field, this throws
    // NoSuchFieldException.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    FakeChatRoomDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/**
 * The host's part, as Android does it (the start command does the same): Retrofit delivers its
 * callbacks on the main thread, and Picasso's manifest provider (which Robolectric doesn't create) exists.
 */
fun setUpHost() {
    // Retrofit chooses its Android platform, which posts callbacks to the main looper, when the VM
    // name is Dalvik.
    System.setProperty("java.vm.name", "Dalvik")
    // Picasso.get() takes its context from this provider and fails without it.
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
}

/** Runs the main looper until [done] holds (the app's AsyncTasks and Retrofit calls run on other threads). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idle() runs only what is due now, without moving the clock; waitFor also advances the
        // clock.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Checked after done(), so a condition met at the deadline still passes; on timeout it
        // throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** Lets the main looper and the background tasks run for a while. */
fun idleFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The black-list stand-in server on the port of R.string.black_list_url, serving [names]. */
fun startBlackListServer(vararg names: String): BlackListServer {
    // As on Android, Retrofit delivers its callbacks on the main thread.
    System.setProperty("java.vm.name", "Dalvik")
    val file = File.createTempFile("black-list", ".txt").apply { writeText(names.joinToString("\n")); deleteOnExit() }
    // Port 8765 matches black_list_url; the caller stops the server.
    return BlackListServer(8765, file).start()
}

/** Runs the main looper (clock advancing) until [done], letting the app's background tasks finish. */
fun waitFor(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

/**
 * The shown screen is the nav host's first child fragment; this throws if the host is missing or
 * has no child.
 */
fun screen(activity: MainActivity): Fragment =
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]

/** Waits for the popup menu shown last (the app's PopupMenus open as windows) and clicks its item [id]. */
fun clickPopupItem(id: Int) {
    // The root views of all open windows; the popup, opened last, is the last of them.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var found: ListView? = null
    waitFor { found = find(roots.last() as View); found != null } // shown once the app's background lookup answers
    val list = found!!
    // The row is found by menu item id, not position, so reordering items doesn't move the click.
    // Throws NoSuchElementException if the id is absent.
    list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }, 0)
    // Even with a condition that is already true, this idles once with the clock advanced, so the
    // click's work runs.
    waitFor { true }
}

/** Answers the gallery pick with a [width]x[height] picture and runs the cropper, as MainActivity chains them. */
fun pickAndCrop(activity: MainActivity, width: Int, height: Int) {
    val file = File(activity.cacheDir, "picked.png")
    file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val pick = shadowOf(activity).nextStartedActivityForResult
    // The picked file's Uri is the pick result; MainActivity answers it by starting the cropper.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    val crop = shadowOf(activity).nextStartedActivityForResult.intent
    val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
    // The cropper's own result is handed back to MainActivity as if the cropper had finished.
    shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    waitFor { true }
}
