/*
 * Stand-in for the ad SDK's interstitial gate (the SDK can't be had): no ad is ever shown, so the
 * callback is called at once with "no ad shown".
 */
package sdk.ads.core

import sdk.callback.NavigationListener

class AdManager {
    fun showInterstitial(listener: NavigationListener?) {
        listener?.onNavigate(false)
    }
}
