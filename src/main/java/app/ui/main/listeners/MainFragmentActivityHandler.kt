package app.ui.main.listeners

import android.os.Handler
import com.obtefen.fakechat.ui.main.MainFragment

/**
 * Calls updateActivity() of the MainFragment, 50 ms later when the flag is set
 */
class MainFragmentActivityHandler internal constructor(private val mainFragment: MainFragment) :
    sdk.callback.NavigationListener {

    /**
     * A true flag posts updateActivity 50 ms later on the current thread's looper; otherwise it
     * runs synchronously.
     */
    override fun onNavigate(viaIntent: Boolean) {
        if (viaIntent) {
            val handler = Handler()
            handler.postDelayed({ MainFragment.updateActivity(mainFragment) }, 50)
        } else {
            MainFragment.updateActivity(mainFragment)
        }

    }
}
