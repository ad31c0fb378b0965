/*
 * Stand-in for the ad SDK's app-open ad loader used when the app returns (the SDK can't be had).
 */
package sdk.ads.view.base

import android.app.Activity

class ResumeAdLoader(activity: Activity) : AdLoader(activity)
