/*
 * Once navigation is signalled, opens the main screen and finishes the splash so back does not
 * return to it; the success flag is ignored.
 */
package app.splash

import android.content.Intent
import com.obtefen.fakechat.ui.MainActivity
import com.obtefen.fakechat.ui.splash.SplashActivity
import sdk.callback.NavigationListener

class SplashNavigator(
    private val activity: SplashActivity
) : NavigationListener {
    override fun onNavigate(isSuccess: Boolean) {
        val intent = Intent(
            activity.context,
            MainActivity::class.java
        )
        activity.startActivity(intent)
        activity.finish()
    }
}
