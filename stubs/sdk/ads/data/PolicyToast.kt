/*
 * Stand-in for the ad SDK's policy toast (the SDK can't be had): makeText shows the text as a
 * Toast, replacing the one still showing.
 */
package sdk.ads.data

import android.content.Context
import android.widget.Toast

class PolicyToast private constructor(private val context: Context) {
    private var toast: Toast? = null

    fun makeText(text: String, duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(context, text, duration).apply { show() }
    }

    companion object {
        private var instance: PolicyToast? = null

        @JvmStatic
        fun getInstance(context: Context): PolicyToast =
            instance ?: PolicyToast(context.applicationContext).also { instance = it }
    }
}
