package app.ui.main.listeners

import android.os.Handler
import com.obtefen.fakechat.ui.main.MainFragment

/**
 * Calls updateData() of the MainFragment, 50 ms later when the flag is set
 */

class MainFragmentUpdateHandler internal constructor(private val mainFragment: MainFragment) :
    sdk.callback.NavigationListener {

    /**
     * A true flag delays the update by 50 ms on the current thread's looper; false runs it at
     * once.
     */
    override fun onNavigate(viaIntent: Boolean) {
        if (viaIntent) {
            val handler = Handler()
            handler.postDelayed({ MainFragment.updateData(mainFragment) }, 50)
        } else {
            MainFragment.updateData(mainFragment)
        }
    }
}
