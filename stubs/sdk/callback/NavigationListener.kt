/*
 * Stand-in for the ad SDK's ad-gate callback (the SDK can't be had). The one callback of the gate:
 * called once the interstitial has closed, or at once when none is shown. The tree also names it
 * smarttools.bananaone.navigation.listener.NavigationListener, com.navigator.core.listener
 * .NavigationListener, ads.sdk.core.listener.AdCloseListener and s.a.c.b.a; all point here.
 */
package sdk.callback

interface NavigationListener {
    /** [adShown]: an ad was shown (callers then wait a moment before navigating). */
    fun onNavigate(adShown: Boolean)
}
