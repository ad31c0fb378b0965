/*
 * Shows a dialog for editing a title held by ChatTitleStore. onCreate casts the host to
 * MainActivity and fetches the store, which onCreateDialog then uses to choose a dark or light
 * background and prefill the text field before wrapping the layout in an AlertDialog. Saving
 * rejects blank input, hides the keyboard, writes the text to the store's preferences under
 * "KEY_fakeChatTitle", notifies listener and dismisses. Cancel dismisses then notifies, and
 * listener may be null.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.listener.EmptyCallback
import com.obtefen.fakechat.data.store.ChatTitleStore
import app.ui.binding.HomeTitleDialogBaseBinding
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.MainActivity
import toast.ToastHelper

class TitleDialogFragment : DialogFragment(), View.OnClickListener {
    var binding: HomeTitleDialogBaseBinding? = null
    lateinit var mainActivity: MainActivity
    var listener: EmptyCallback? = null
    var titleStore: ChatTitleStore? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mainActivity), R.layout.dialog_update_home_title, null, false
        )
        if (titleStore!!.isDarkMode()) {
            binding!!.myLayoutRoot.setBackgroundResource(R.drawable.bg_bottom_sheet_dark);
        } else {
            binding!!.myLayoutRoot.setBackgroundResource(R.drawable.bg_bottom_sheet_light)
        }
        binding!!.myButtonCancel.setOnClickListener(this)
        binding!!.myButtonAddOrUpdateMember.setOnClickListener(this)
        // Back presses and outside taps cannot close it, so both exits go through the buttons,
        // each of which notifies listener.
        isCancelable = false

        binding!!.myEditTextFriendName.setText(titleStore!!.getTitle())
        val builder = AlertDialog.Builder(mainActivity, R.style.CustomDialogTheme)
        builder.setView(binding!!.root)

        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host is another activity; onCreate runs before
        // onCreateDialog, so both fields are set by then.
        mainActivity = activity as MainActivity
        titleStore = ChatTitleStore.getInstance(mainActivity)


    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.myButtonAddOrUpdateMember -> {

                val title: String = binding!!.myEditTextFriendName.editableText.toString()
                // Only the check trims: "   " is rejected, but "  Hi " is saved with its spaces.
                if (title.trim().isEmpty()) {
                    ToastHelper.error(mainActivity, getString(R.string.title_can_not_be_null), Toast.LENGTH_SHORT).show()
                    return
                }
                (mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding!!.myEditTextFriendName.windowToken, 0)
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // reads through the same SharedPreferences already see the new title when listener
                // runs.
                titleStore!!.sharedPrefs.edit().putString("KEY_fakeChatTitle", title).apply()
                listener?.onDone()
                dismiss()
            }
            R.id.myButtonCancel -> {
                dismiss()
                // Unlike saving, cancel dismisses before notifying.
                listener?.onDone()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
