/*
 * Stand-in for the ad SDK's app-open ad loader used on the first launch (the SDK can't be had).
 */
package sdk.ads.view.base

import android.app.Activity

class FirstLaunchAdLoader(activity: Activity) : AdLoader(activity)
