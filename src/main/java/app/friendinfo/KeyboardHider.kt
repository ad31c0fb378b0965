/*
 * When the callback completes, hides the soft keyboard for the name field and then navigates up
 * from the info fragment.
 */
package app.friendinfo

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.data.callback.VoidCallback
import com.obtefen.fakechat.ui.owner.FriendAndGroupInforFragment

class KeyboardHider(
    private val fragment: FriendAndGroupInforFragment
) : VoidCallback {
    override fun onComplete() {
        val activity = fragment.mainActivity
        val nameField: EditText = fragment.binding.myEditTextFriendName
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Uses the name field's window token, so it has to run while that field is still attached,
        // before navigateUp.
        inputManager.hideSoftInputFromWindow(nameField.windowToken, 0)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
