/*
 * Handles the popup menu for the message at a fixed list position. The items are edit, delete with
 * confirmation, update after an interstitial, and mark as removed. Each branch reads
 * fragment.messages[position], so the list must still hold that index when an item is clicked.
 * Deletion itself happens only in DeleteMessageConfirmListener, once the dialog's positive button
 * is pressed.
 */
package app.message.chat.listeners

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog

import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import androidx.appcompat.widget.PopupMenu

class MessageMenuListener(private val fragment: MessageFragment, private val position: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_edit_message -> {
                // The edit item reuses the time-divider dialog and passes it the selected message
                // instead of null.
                fragment.showTimeDivideDialog(fragment.messages[position])
            }
            R.id.action_delete_message -> {
                // delete message
                val msgModel = fragment.messages[position]
                // Models with side 2 get the divider confirmation text, and every other side gets
                // the message text.
                val msg = if (msgModel.side == 2) {
                    fragment.getString(R.string.delete_dividing_confirm)
                } else {
                    fragment.getString(R.string.delete_message_confirm)
                }

                // The dialog theme follows the dark mode preference, choosing AlertDialogDark or
                // AlertDialogLight.
                val builder =
                    AlertDialog.Builder(
                        fragment.mainActivity,
                        if (fragment.preference.isDarkMode())
                            R.style.AlertDialogDark else R.style.AlertDialogLight
                    )
                builder.setCancelable(true)
                builder.setTitle(R.string.delete_message)
                builder.setMessage(msg)
                // Cancel does nothing beyond closing the dialog.
                builder.setNegativeButton(R.string.cancel_str, CancelClickListener())
                builder.setPositiveButton(
                    R.string.agree_str,
                    DeleteMessageConfirmListener(fragment, msgModel, position)
                )
                val dialog = builder.create()
                dialog.show()
            }
            R.id.action_update_message -> {
                val model: MessageModel = fragment.messages[position]
                val app = fragment.app
                // The listener captures this model, so the edit screen opened after the
                // interstitial shows the message chosen here.
                val listener = UpdateMessageListener(fragment, model)
                // Keeps the listener in app.adCloseListener before the ad manager is given it, so the
                // same instance is reachable from the application.
                app.adCloseListener = listener
                app.adManager.showInterstitial(listener)
            }
            R.id.action_remove_message -> {
                // Removal keeps the entry in the list. It sets removed and type 1, then resends it
                // with the second argument true, while the other send paths pass false.
                fragment.messages[position].removed = true
                fragment.messages[position].type = 1
                fragment.sendMessage(fragment.messages[position], true)
            }
        }
        // Returns false for every item.
        return false
    }
}
