/*
 * Stand-in for the ad SDK's base Application (the SDK can't be had). It shows no ads: the ad gate
 * (adManager) and the app-open ad loader call back at once with "no ad shown". It keeps the running
 * application reachable for code that has no Context at hand.
 */
package sdk.ads.core

import android.app.Application
import sdk.ads.view.base.AdLoader
import sdk.callback.NavigationListener

open class BaseApplication : Application() {
    var adCloseListener: NavigationListener? = null
    val adManager = AdManager()

    /** The app has been shown before in this process; no app-open ad was shown, so none is timed. */
    var isReturning = false
    var lastShownTime = 0L
    var adLoader: AdLoader? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun loadAd() {
        adLoader?.load(object : NavigationListener {
            override fun onNavigate(adShown: Boolean) = showNextScreen()
        })
    }

    fun showNextScreen() {
        adLoader = null
        isReturning = true
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
            private set
    }
}
