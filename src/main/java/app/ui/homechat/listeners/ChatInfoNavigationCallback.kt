/*
 * Sends the fragment to the chat info screen for the chat this callback was built with, either at
 * once or after a short delay.
 */
package app.ui.homechat.listeners

import android.os.Handler
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

class ChatInfoNavigationCallback(
    val homeFragment: HomeFragment,
    val chatModel: ChatModel
) : sdk.callback.NavigationListener {
    override fun onNavigate(delayed: Boolean) {
        if (delayed) {
            // Handler() binds to the looper of the thread running onNavigate, so navigation runs
            // there 50 ms later.
            Handler().postDelayed({
                homeFragment.navigateToChatInfo(chatModel)
            }, 50)
        } else {
            homeFragment.navigateToChatInfo(chatModel)
        }
    }
}
