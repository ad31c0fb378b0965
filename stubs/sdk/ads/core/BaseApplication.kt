/*
 * Stand-in for the ad SDK's base Application (the SDK can't be had). It shows no ads; it keeps
 * the running application reachable for code that has no Context at hand.
 */
package sdk.ads.core

import android.app.Application

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
            private set
    }
}
