/*
 * Stand-in for the SDK's loading widget (the SDK can't be had): a centred spinner, shown while
 * loading is true.
 */
package smarttools.bananaone.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

class LoadingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var loading = true
        set(value) {
            field = value
            visibility = if (value) VISIBLE else GONE
        }

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
