/*
 * Navigates from the message screen to the video call activity after the interstitial callback.
 * When ready is true, the navigation is posted 50 ms later; otherwise it runs at once.
 */
package app.message.chat.listeners

import android.os.Handler
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import sdk.callback.NavigationListener

class VideoCallListener(private val fragment: MessageFragment) : NavigationListener {
    override fun onNavigate(ready: Boolean) {
        if (ready) {
            // Handler() with no looper binds to the calling thread's looper, so onNavigate must be
            // called on a thread that has one.
            val handler = Handler()
            handler.postDelayed({
                val action =
                    ActionOnlyNavDirections(R.id.action_messageFragment_to_videoCallActivity)
                // Unlike the other navigation listeners, this makes no current-destination check.
                // navigate fails if the action cannot be reached from whatever destination is
                // current at that moment.
                fragment.findNavController().navigate(action)
            }, 50)
        } else {
            val action =
                ActionOnlyNavDirections(R.id.action_messageFragment_to_videoCallActivity)
            fragment.findNavController().navigate(action)
        }
    }
}
