/*
 * On any touch, switches the input field to multi-line with up to six lines and returns false, so
 * the touch is not consumed and normal handling continues.
 */
package app.ui.message.bot

import android.view.MotionEvent
import android.view.View
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

// Expand EditText while clicking on it
class ExpandOnTouchListener(private val fragment: AddAutoBotMessageFragment) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.binding!!.myEditTextType.isSingleLine = false
        fragment.binding!!.myEditTextType.maxLines = 6
        return false
    }

}
