/*
 * Moves from the home chat screen to the profile screen, either at once or after a 50 ms delay.
 */
package app.ui.homechat.listeners

import android.os.Handler
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.homechat.HomeFragment

class ProfileNavigationCallback(val homeFragment: HomeFragment) : sdk.callback.NavigationListener {
    override fun onNavigate(delayed: Boolean) {
        if (delayed) {
            Handler().postDelayed({
                // The destination is read again when the delayed block runs, so nothing happens if
                // home was left during the delay; !! throws if no destination is set.
                val currentDestination = NavHostFragment.findNavController(homeFragment).currentDestination!!
                // Only navigate while the home chat screen is the current destination
                if (currentDestination.id == R.id.nav_home_chat) {
                    val action = ActionOnlyNavDirections(R.id.action_nav_home_to_nav_profile)
                    NavHostFragment.findNavController(homeFragment).navigate(action)
                }
            }, 50)
        } else {
            val currentDestination = NavHostFragment.findNavController(homeFragment).currentDestination!!
            // Navigation throws when the action is unknown from the current destination, so the
            // home-to-profile action is only issued from home.
            if (currentDestination.id == R.id.nav_home_chat) {
                val action = ActionOnlyNavDirections(R.id.action_nav_home_to_nav_profile)
                NavHostFragment.findNavController(homeFragment).navigate(action)
            }
        }
    }
}
