package app

import android.os.Looper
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
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    FakeChatRoomDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/**
 * The host's part, as Android does it (the start command does the same): Retrofit delivers its
 * callbacks on the main thread, and Picasso's manifest provider (which Robolectric doesn't create) exists.
 */
fun setUpHost() {
    System.setProperty("java.vm.name", "Dalvik")
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
}

/** Runs the main looper until [done] holds (the app's AsyncTasks and Retrofit calls run on other threads). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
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
    return BlackListServer(8765, file).start()
}
