package app.message.chat.listeners

import android.os.Handler
import androidx.navigation.fragment.NavHostFragment
import com.obtefen.fakechat.ui.message.chat.MessageFragment

/**
 * Opens the voice call screen for the fragment's current chat, 50 ms later when [hasDelay] is set.
 */
class MessageFragmentNavigator(val fragment: MessageFragment) : sdk.callback.NavigationListener {
    /**
     * The 50 ms delay lets the current frame finish before navigating; the fragment's curChatModel
     * is read when the post runs, not when this is called.
     */
    override fun onNavigate(hasDelay: Boolean) {
        if (hasDelay) {
            Handler().postDelayed({
                NavHostFragment.findNavController(fragment)
                    .navigate(ActionMessageFragmentToVocieCallActivity(fragment.curChatModel))
            }, 50)
        } else {
            NavHostFragment.findNavController(fragment)
                .navigate(ActionMessageFragmentToVocieCallActivity(fragment.curChatModel))
        }
    }
}
