package app.chat.core.ui

import android.app.Dialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.dialogs.ShareMessageDialog
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.config.AppConfig
import com.obtefen.fakechat.ui.App
import com.squareup.picasso.Picasso
import java.io.File
import sdk.ads.view.base.BaseActivity
import sdk.callback.NavigationListener
import toast.ToastHelper

/**
 * The app's base activity (MainActivity and the call screens), on top of the ad SDK's: the
 * application and the screenshot function.
 */
open class BaseMainActivity : BaseActivity() {

    /**
     * This cast throws unless the running application object is an App.
     */
    val app: App
        get() = application as App

    /**
     * Draws [view] into a PNG under AppConfig.folderPath, registers it with the media store (the
     * gallery lists it from there), says so, and opens the share dialog on it. [skipAd]: straight to
     * the dialog, without the interstitial (the home screen's tour passes true, as it does for its
     * other steps).
     */
    fun captureView(view: View, skipAd: Boolean) {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The millisecond timestamp keeps file names distinct across captures.
        val name = "Screenshot_" + System.currentTimeMillis()
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, name)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // From Android 10 the store places the file itself (in the same folder); before, at the given path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "FakeMessageChats")
        } else {
            File(AppConfig.folderPath).mkdirs()
            values.put(MediaStore.Images.Media.DATA, AppConfig.folderPath + name + ".png")
        }
        // If the media store refuses the insert, the null result throws here.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // The stream is closed even if compress throws. PNG is lossless, so the quality value 100
        // has no effect.
        contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The path is read back from the store so that both branches hand the dialog a file path,
        // including where the store chose the location itself.
        val path = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // The toast appears before the ad gate, so it shows whether or not the dialog opens right
        // away.
        ToastHelper.success(this, getString(R.string.screenshot_saved), Toast.LENGTH_SHORT).show()
        afterAd(skipAd) {
            val dialog = ShareMessageDialog()
            dialog.arguments = Bundle().apply { putString("DATA", path) }
            dialog.show(supportFragmentManager, "ShareMessage")
        }
    }

    /** Shows the photo at [path] full screen; a tap closes it. [skipAd] as in [captureView]. */
    fun showPhoto(path: String, skipAd: Boolean) = afterAd(skipAd) {
        // A tap anywhere on the full-screen image closes the dialog.
        val image = ImageView(this)
        image.setBackgroundColor(Color.BLACK)
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(image)
        image.setOnClickListener { dialog.dismiss() }
        Picasso.get().load(File(path)).into(image)
        dialog.show()
    }

    /** Runs [action] after the ad gate, or at once when [skipAd]. */
    private fun afterAd(skipAd: Boolean, action: () -> Unit) {
        // When skipAd is true, the action runs at once on the calling thread.
        if (skipAd) return action()
        val listener = object : NavigationListener {
            override fun onNavigate(adShown: Boolean) = action()
        }
        app.adCloseListener = listener
        app.adManager.showInterstitial(listener)
    }
}
