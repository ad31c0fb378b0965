package app.ui.main.listeners

import android.os.Handler
import com.obtefen.fakechat.ui.main.MainFragment

/**
 * Calls refresh() of the MainFragment, 50 ms later when the flag is set
 */
class MainFragmentRefreshHandler internal constructor(private val mainFragment: MainFragment) :
    sdk.callback.NavigationListener {

    /**
     * A true flag defers refresh() by 50 ms on the current thread's looper; false calls it
     * directly.
     */
    override fun onNavigate(viaIntent: Boolean) {
        if (viaIntent) {
            val handler = Handler()
            handler.postDelayed({ mainFragment.refresh() }, 50)
        } else {
            mainFragment.refresh()
        }
    }
}
