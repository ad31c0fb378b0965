/*
 * Clears the name field's error as soon as its text changes, so a validation message goes away
 * once the user starts editing.
 */
package app.friendinfo

import android.text.Editable
import android.text.TextWatcher
import com.obtefen.fakechat.ui.owner.FriendAndGroupInforFragment

class ErrorClearingWatcher(
    private val fragment: FriendAndGroupInforFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs on every edit, even when no error is shown.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding.myTextInputLayout.isErrorEnabled = false
        fragment.binding.myTextInputLayout.error = null
    }
}
