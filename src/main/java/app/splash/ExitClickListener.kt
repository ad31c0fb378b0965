package app.splash

import android.content.DialogInterface
import com.obtefen.fakechat.ui.splash.SplashActivity

class ExitClickListener(private val activity: SplashActivity)
    : DialogInterface.OnClickListener {
    /**
     * Closes the splash activity, leaving the app from the dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
