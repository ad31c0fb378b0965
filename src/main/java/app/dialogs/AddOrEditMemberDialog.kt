/*
 * Shows a non-cancelable dialog for adding a chat member or editing one passed in the arguments
 * under "Data", collecting a name, an avatar file path and an online switch. onCreate resolves the
 * hosting MainActivity, App and the member, and onCreateDialog then builds the view from them, so
 * it relies on onCreate having run first. Avatar picking is handed to MainActivity, which returns
 * the chosen path through updateAvatar. On confirm the trimmed name is validated, a new User is
 * built from the fields and passed to memberListener.onUserSelected before the dialog closes.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.listener.UserListener
import com.obtefen.fakechat.data.store.ChatTitleStore
import util.MemberNameValidator
import app.ui.binding.DialogAddOrEditMemberBinding
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.User
import com.obtefen.fakechat.ui.App
import com.obtefen.fakechat.ui.MainActivity
import com.squareup.picasso.Picasso
import toast.ToastHelper
import java.io.File

class AddOrEditMemberDialog : DialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogAddOrEditMemberBinding
    private var app: App? = null
    /**
     * Null means add mode; when editing it holds the incoming member, and on confirm it is
     * replaced by the newly built User.
     */
    private var member: User? = null
    var memberListener: UserListener? = null
    /**
     * A local file path; null or empty makes loadAvatar show the default user icon.
     */
    private var avatarPath: String? = null
    private lateinit var mainActivity: MainActivity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflates with mainActivity, which is assigned in onCreate; the fragment framework calls
        // onCreate before onCreateDialog.
        binding = DialogAddOrEditMemberBinding.inflate(LayoutInflater.from(mainActivity), null, false)

        // Áp dụng nền cho layoutMain
        if (ChatTitleStore.getInstance(mainActivity).isDarkMode()) {
            binding.layoutMain.setBackgroundResource(R.drawable.bg_bottom_sheet_dark)
        } else {
            binding.layoutMain.setBackgroundResource(R.drawable.bg_bottom_sheet_light)
        }

        binding.myEditTextFriendName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any edit clears the error left by a rejected submit, so the message only stays until
            // the user types again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.myTextInputLayout.isErrorEnabled = false
                binding.myTextInputLayout.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.myImageViewAvatar.setOnClickListener(this)
        binding.myLayoutMemberActive.setOnClickListener(this)
        binding.myButtonSearch.setOnClickListener(this)
        binding.myButtonCancel.setOnClickListener(this)
        binding.myButtonAddOrUpdateMember.setOnClickListener(this)
        // Edit mode fills the name, avatar and switch from the member; add mode starts with the
        // switch on and an empty name.
        if (member != null) {
            binding.myEditTextFriendName.setText(member!!.name)
            avatarPath = member!!.avatar
            loadAvatar()
            binding.mySwitchMemberActive.isChecked = member!!.online
            binding.myButtonAddOrUpdateMember.text = getString(R.string.update_member)
        } else {
            binding.mySwitchMemberActive.isChecked = true
            binding.myButtonAddOrUpdateMember.text = getString(R.string.add_member)
        }
        // Back presses and outside touches no longer close the dialog, so only the buttons that
        // call dismiss end it.
        isCancelable = false
        // In add mode avatarPath is still null here, so this shows the default icon.
        loadAvatar()
        val builder = AlertDialog.Builder(mainActivity, R.style.CustomDialogTheme)
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = requireActivity() as MainActivity
        app = mainActivity.application as App
        val bundle = arguments
        if (bundle != null) {
            val serializableMember = bundle.getSerializable("Data")
            if (serializableMember != null) {
                member = serializableMember as User
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.myImageViewAvatar -> {
                // The chosen image comes back through updateAvatar rather than through this
                // dialog.
                mainActivity.checkPermissionsAndPick()
            }
            R.id.myLayoutMemberActive -> {
                binding.mySwitchMemberActive.isChecked = !binding.mySwitchMemberActive.isChecked
            }
            R.id.myButtonSearch -> {
                // Closes without building a User; the listener only learns that the dialog is
                // going away.
                memberListener?.onDismiss()
                this.dismiss()
            }
            R.id.myButtonCancel -> this.dismiss()
            R.id.myButtonAddOrUpdateMember -> {
                // Whitespace-only input trims to "" and falls into the empty-name branch, e.g. "
                // Ann " becomes "Ann" while "   " is rejected.
                var name = binding.myEditTextFriendName.editableText.toString().trim()
                if (name.isNotEmpty()) {
                    // Uniqueness is checked only when app.blackList has entries; with an
                    // empty list any non-blank name passes. The !! throws if app or blackList
                    // is null.
                    if (app?.blackList!!.isNotEmpty()) {
                        name = name.trim()
                        if (!MemberNameValidator.isValidName(name, app?.blackList!!)) {
                            ToastHelper.error(requireActivity(), getString(R.string.invalid_name), Toast.LENGTH_SHORT).show()
                            binding.myTextInputLayout.isErrorEnabled = true
                            binding.myTextInputLayout.error = getString(R.string.invalid_name)
                            return
                        } else {
                            binding.myTextInputLayout.isErrorEnabled = false
                            binding.myTextInputLayout.error = null
                        }
                    } else {
                        binding.myTextInputLayout.isErrorEnabled = false
                        binding.myTextInputLayout.error = null
                    }
                    // Hides the keyboard for the name field before the dialog is dismissed.
                    val imm = mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.myEditTextFriendName.windowToken, 0)
                    // Keeps the existing userId when editing and uses -1 for a new member; a
                    // missing avatar becomes "", and the last argument is always true.
                    member = User(
                        member?.userId ?: -1,
                        avatarPath ?: "",
                        name.trim(),
                        binding.mySwitchMemberActive.isChecked,
                        true
                    )
                    memberListener?.onUserSelected(member!!)
                    this.dismiss()
                } else {
                    ToastHelper.error(requireActivity(), getString(R.string.name_can_not_be_null), Toast.LENGTH_SHORT).show()
                    binding.myTextInputLayout.isErrorEnabled = true
                    binding.myTextInputLayout.error = getString(R.string.name_can_not_be_null)
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the path and redraws straight away; it touches binding, so it must only be called
     * after onCreateDialog has inflated it.
     */
    fun updateAvatar(path: String) {
        avatarPath = path
        loadAvatar()
    }

    private fun loadAvatar() {
        // Picasso loads the file scaled to the view and center-cropped, showing the default icon
        // while loading and if the file cannot be read.
        if (avatarPath != null && avatarPath!!.isNotEmpty()) {
            val options = Picasso.get().load(File(avatarPath))
            options.fit().centerCrop()
            options.placeholder(R.drawable.ic_user_default)
            options.error(R.drawable.ic_user_default)
            options.into(binding.myImageViewAvatar, null)
        } else {
            binding.myImageViewAvatar.setImageResource(R.drawable.ic_user_default)
        }
    }
}
