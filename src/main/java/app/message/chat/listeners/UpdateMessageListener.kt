/*
 * Opens the edit-message screen for one message in the current chat once the interstitial flow
 * reports back. When ready is true, the navigation is posted 50 ms later on a Handler; otherwise
 * it runs at once. Both paths navigate only if the message screen is still the current
 * destination.
 */
package app.message.chat.listeners

import android.os.Handler
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import com.obtefen.fakechat.ui.message.chat.MessageFragmentDirections
import sdk.callback.NavigationListener

class UpdateMessageListener(
    private val fragment: MessageFragment,
    private val model: MessageModel
)
    : NavigationListener {
    override fun onNavigate(ready: Boolean) {
        if (ready) {
            // Handler() with no looper binds to the calling thread's looper, so onNavigate must be
            // called on a thread that has one, such as the main thread.
            val handler = Handler()
            handler.postDelayed({
                val destination: NavDestination? = fragment.findNavController().currentDestination
                // The check runs when the delayed block fires, so leaving the message screen
                // within those 50 ms cancels the navigation; a null destination throws.
                if (destination!!.id == R.id.messageFragment) {
                    val chatModel = fragment.curChatModel
                    val action = MessageFragmentDirections.actionMessageFragmentToEditMessageFragment(model, chatModel)
                    fragment.findNavController().navigate(action)
                }
            }, 50)
        } else {
            val destination: NavDestination? = fragment.findNavController().currentDestination
            // Same destination check as the delayed path, but done synchronously.
            if (destination!!.id == R.id.messageFragment) {
                val chatModel = fragment.curChatModel
                val action = MessageFragmentDirections.actionMessageFragmentToEditMessageFragment(model, chatModel)
                fragment.findNavController().navigate(action)
            }
        }
    }
}
