package app.ui.main.listeners

import android.os.Handler
import com.obtefen.fakechat.ui.main.MainFragment

/**
 * Ad-gate callback of the "chats" tile: opens the home chat list, 50 ms later when the flag is set
 */
class HomeChatNavigationCallback internal constructor(private val mainFragment: MainFragment) :
    sdk.callback.NavigationListener {

    /**
     * A true flag posts the navigation 50 ms later on the current thread's looper; otherwise it
     * runs synchronously.
     */
    override fun onNavigate(adShown: Boolean) {
        // Both branches reach navigateToHomeChat(); the flag decides only whether it waits.
        if (adShown) {
            val handler = Handler()
            // Nothing removes this post, so mainFragment stays referenced for the 50 ms until it
            // runs.
            handler.postDelayed({ mainFragment.navigateToHomeChat() }, 50)
        } else {
            mainFragment.navigateToHomeChat()
        }

    }
}
