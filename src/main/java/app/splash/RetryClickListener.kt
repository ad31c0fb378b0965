/*
 * Dialog button that re-runs the blacklist fetch through the splash view model; it does nothing if
 * that model is null.
 */
package app.splash

import android.content.DialogInterface
import com.obtefen.fakechat.ui.splash.SplashActivity

class RetryClickListener(private val activity: SplashActivity)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.viewModel?.fetchBlackList()
    }
}
