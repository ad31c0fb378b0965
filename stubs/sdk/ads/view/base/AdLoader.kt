/*
 * Stand-in for the ad SDK's app-open ad loader (the SDK can't be had): no ad is ever shown, so
 * loading calls the listener at once with "no ad shown".
 */
package sdk.ads.view.base

import android.app.Activity
import sdk.callback.NavigationListener

open class AdLoader(val activity: Activity) {
    fun load(listener: NavigationListener) {
        listener.onNavigate(false)
    }
}
