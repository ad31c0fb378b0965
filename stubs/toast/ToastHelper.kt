/*
 * Stand-in for the Toasty toast library (not served here): the error and success toasts as plain
 * Toasts, returned unshown like Toasty's.
 */
package toast

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun error(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun success(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
