/*
 * Recomputes the binding's sending and typing flags after each edit of the chat input. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package app.message.chat.listeners

import android.text.Editable
import android.text.TextWatcher

import com.obtefen.fakechat.ui.message.chat.MessageFragment

/**
 * listener when user change text input, toggles voice button visibility.
 */
class InputTextWatcher(private val fragment: MessageFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Empty text ends typing, and sending stays true only while there is no pending image
        // message.
        if (editable == null || editable.toString().isEmpty()) {
            fragment.binding!!.setSending(fragment.pendingImageMessage == null)
            fragment.binding!!.setTyping(false)
        } else {
            val text = editable.toString().trim()
            // Whitespace-only text counts as empty after trim. For example, "  " gives sending
            // true when no image is pending, while any visible character or a pending image gives
            // false.
            fragment.binding!!.setSending(text == "" && fragment.pendingImageMessage == null)
        }
    }
}
