/*
 * Stand-in for the SDK's native ad view (the SDK can't be had): no ad is ever loaded, so the area
 * stays empty and gone, and a load reports failure to the listener.
 */
package smarttools.bananaone.ui.widget.medium

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import smarttools.bananaone.ui.widget.medium.layout.theme.AdTheme

class NativeAdsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told whether an ad loaded. */
    interface OnLoadedResponse {
        fun onLoaded()
        fun onFailed()
    }

    val isAdLoaded = false
    private var onLoadedResponse: OnLoadedResponse? = null

    init {
        visibility = GONE
    }

    fun setOnLoadedResponse(response: OnLoadedResponse?) {
        onLoadedResponse = response
    }

    fun loadAd(@DrawableRes placeholder: Int = 0, theme: AdTheme? = null) {
        onLoadedResponse?.onFailed()
    }

    // No ad to show: the area is never shown.
    override fun setVisibility(visibility: Int) {
        super.setVisibility(GONE)
    }
}
