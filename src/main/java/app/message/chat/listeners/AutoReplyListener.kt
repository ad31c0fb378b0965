/*
 * Navigates from the chat screen to the auto-reply message editor and passes along the current
 * chat model. It does this when the interstitial started by ToolbarMenuListener reports back
 * through onNavigate. The ready flag is ignored, so in either case the navigation happens at once.
 */
package app.message.chat.listeners

import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import com.obtefen.fakechat.ui.message.chat.MessageFragmentDirections
import sdk.callback.NavigationListener

class AutoReplyListener(private val fragment: MessageFragment) : NavigationListener {
    override fun onNavigate(ready: Boolean) {
        val destination: NavDestination? = fragment.findNavController().currentDestination
        // Navigation happens only while the message screen is the current destination, so a later
        // callback after leaving it does nothing; a null destination throws.
        if (destination!!.id == R.id.messageFragment) {
            val model: ChatModel = fragment.curChatModel
            val action = MessageFragmentDirections.actionMessageFragmentToAddAutoBotMessageFragment(
                model
            )
            fragment.findNavController().navigate(action)
        }
    }
}
