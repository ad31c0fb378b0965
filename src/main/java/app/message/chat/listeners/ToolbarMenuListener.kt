/*
 * Dispatches the chat screen's toolbar menu. Its items add a time divider, capture the chat
 * layout, edit profile info, delete all messages after confirmation, and open auto-reply after an
 * interstitial. Every branch except delete-all hides the keyboard first.
 */
package app.message.chat.listeners

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog

import com.obtefen.fakechat.config.AppConfig
import com.library.permission.util.PermissionHelper
import androidx.appcompat.widget.PopupMenu
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.ui.message.chat.MessageFragment

class ToolbarMenuListener(private val fragment: MessageFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.action_add_divide -> {
                // create dividing time
                fragment.hideKeyboard()
                // Passing null asks the dialog for a new divider rather than an edit of an
                // existing message.
                fragment.showTimeDivideDialog(null)
            }
            R.id.action_share_screen -> {
                fragment.hideKeyboard()
                val parent = fragment.mainActivity
                // The capture runs only when every permission in AppConfig.PERMISSIONS is granted.
                // Otherwise the fragment requests storage permission, and the capture is not
                // retried here.
                if (PermissionHelper.hasPermissions(parent, *AppConfig.PERMISSIONS)) {
                    val subject = fragment.binding!!.myLayoutRoot
                    // The whole root layout of the chat screen is what gets captured.
                    parent.captureView(subject, false)
                } else {
                    fragment.requestStoragePermission()
                }
            }
            R.id.action_update_info -> {
                fragment.hideKeyboard()
               fragment.showProfileDialog()
            }
            R.id.action_remove_messages -> {
                val template = fragment.getString(R.string.delete_all_message_des)
                // The template's format specifier is filled with the chat name, so a %s template
                // yields a message that names this chat.
                val message = java.lang.String.format(template, fragment.curChatModel.name)
                val builder =
                    AlertDialog.Builder(
                        fragment.mainActivity,
                        if (fragment.preference.isDarkMode())
                            R.style.AlertDialogDark else R.style.AlertDialogLight
                    )
                builder.setCancelable(true)
                builder.setTitle(R.string.delete_all_message)
                builder.setMessage(message)
                // Cancel does nothing beyond closing the dialog, so no messages are touched.
                builder.setNegativeButton(R.string.cancel_str, NoOpClickListener())
                builder.setPositiveButton(
                    R.string.agree_str,
                    DeleteAllConfirmListener(fragment)
                )

                val dialog = builder.create()
                dialog.show()
            }
            R.id.action_automatic_reply -> {
                // hide keyboard
                fragment.hideKeyboard()
                val app = fragment.app
                val listener = AutoReplyListener(fragment)
                // Same hand-off as the update action: stored in app.adCloseListener, then passed to
                // the ad manager.
                app.adCloseListener = listener
                app.adManager.showInterstitial(listener)
            }
        }
        // Returns false for every item.
        return false
    }
}
