package app.ui.main.listeners

import android.os.Handler
import com.obtefen.fakechat.ui.main.MainFragment

/**
 * Ad-gate callback of the "help" tile: opens the help list, 50 ms later when the flag is set
 */
class HelpNavigationCallback internal constructor(private val mainFragment: MainFragment) :
    sdk.callback.NavigationListener {

    /**
     * A true flag defers it by 50 ms on the current thread's looper; false calls it
     * directly.
     */
    override fun onNavigate(adShown: Boolean) {
        // Either branch opens help; the flag changes only when.
        if (adShown) {
            val handler = Handler()
            // The posted call is never cancelled, and it holds mainFragment until it fires after
            // 50 ms.
            handler.postDelayed({ mainFragment.navigateToHelp() }, 50)
        } else {
            mainFragment.navigateToHelp()
        }
    }
}
