import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.view.captureToBitmapAsync
import app.setUpHost
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.ui.PolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BlackListServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The start command (`./build start`): runs the manifest's launcher under Robolectric as the host,
 * follows each activity the app starts, saves a PNG of each screen and prints the screens reached.
 * Not a *Test: surefire skips it; [Start.main] runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {
    private val reached = mutableListOf<String>()
    private var shot = 1

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The host's part: Retrofit on the main thread, Picasso's manifest provider.
        setUpHost()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the merged manifest")
        // At most six activities, so screens that keep starting one another cannot loop forever.
        while (intent != null && reached.size < 6) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            idle(1000)
            save(activity, cls.simpleName)
            reached += cls.simpleName
            if (activity is PolicyActivity) {
                // The policy is the user's step: tick the box and press Next, as a user would.
                activity.findViewById<CheckBox>(R.id.myCheckBox).isChecked = true
                activity.findViewById<View>(R.id.myButtonNext).performClick()
            }
            if (activity is MainActivity) {
                val grid = activity.findViewById<RecyclerView>(R.id.recycleView)
                // Tiles are the items whose view type % 6 is nonzero; the main menu must show
                // exactly six.
                val tiles = (0 until grid.adapter!!.itemCount).count { grid.adapter!!.getItemViewType(it) % 6 != 0 }
                reached[reached.size - 1] += " (main menu, $tiles tiles)"
                assertEquals(6, tiles)
            }
            // Waits for the screen to hand over (the splash after the black-list call).
            val end = System.currentTimeMillis() + 10_000
            // Stops waiting once a start is queued, the activity finishes, or ten seconds pass. A
            // null next intent ends the outer loop.
            while (shadowOf(app).peekNextStartedActivity() == null && !activity.isFinishing &&
                System.currentTimeMillis() < end) idle(50)
            intent = shadowOf(app).nextStartedActivity
        }
        println("screens reached: " + reached.joinToString(" -> "))
        // The run passes only if the last screen reached is MainActivity; the note after its name
        // is cut off first.
        assertEquals("MainActivity", reached.last().substringBefore(" "))
    }

    /** Lets [ms] pass on the app's clock too (Picasso's dispatcher batches its results on it). */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            // Moves the looper clock 10 ms for every 10 ms of wall time, so delayed posts fire
            // while background threads get real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    private fun save(activity: Activity, name: String) {
        val fut = activity.window.decorView.captureToBitmapAsync()
        // The capture completes on the main looper, so the looper is idled before get(); otherwise
        // get() waits out its ten seconds.
        shadowOf(Looper.getMainLooper()).idle()
        val dir = File(System.getProperty("start.screenshots", "target/screenshots")).apply { mkdirs() }
        // Numbered in visit order, e.g. shot 1 of PolicyActivity gives 01-PolicyActivity.png.
        val file = File(dir, "%02d-%s.png".format(shot++, name))
        FileOutputStream(file).use { fut.get(10, TimeUnit.SECONDS).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // Screenshots go beside the test classes: <build dir>/screenshots (target/screenshots).
        val classes = File(Start::class.java.protectionDomain.codeSource.location.toURI())
        System.setProperty("start.screenshots", File(classes.parentFile, "screenshots").path)
        // The names the local black-list server returns; the file is deleted when the JVM exits.
        val names = File.createTempFile("black-list", ".txt").apply { writeText("admin\nsupport\n"); deleteOnExit() }
        // Port 8765 must be the one in black_list_url.
        val server = BlackListServer(8765, names).start()
        val r = try {
            JUnitCore.runClasses(AppStart::class.java)
        } finally {
            // Stopped even when the run throws, so the port is freed.
            server.stop()
        }
        r.failures.forEach { System.err.println(it.trace) }
        println("${r.runCount - r.failureCount} passed, ${r.failureCount} failed")
        // Exit code 1 on any failure, so the start command reports it.
        exitProcess(if (r.wasSuccessful()) 0 else 1)
    }
}
