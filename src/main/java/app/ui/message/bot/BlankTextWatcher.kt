/*
 * Text watcher that acts only after each edit; the other two callbacks are empty.
 */
package app.ui.message.bot

import android.text.Editable
import android.text.TextWatcher
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

// Text watcher setting the binding's liked flag while the input is blank
class BlankTextWatcher(private val fragment: AddAutoBotMessageFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.toString().isEmpty()) {
            fragment.binding!!.liked = true
        } else {
            // Trimming makes whitespace-only text count as blank: "  " sets liked to true, while "
            // a " sets it to false.
            fragment.binding!!.liked = (s.toString().trim() == "")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
