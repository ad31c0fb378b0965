/*
 * Handles the send and receive items of a popup menu for one message model. It sets the model's
 * side and passes the model to fragment.sendMessage with false.
 */
package app.message.chat.listeners

import android.view.MenuItem

import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import androidx.appcompat.widget.PopupMenu

class MessageActionMenuListener(
    private val fragment: MessageFragment,
    private val model: MessageModel
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {

            R.id.action_send -> {
                // action_send stores side 0, while action_receive below stores side 1.
                model.side = 0
                fragment.sendMessage(model, false)
            }
            R.id.action_receive -> {
                // In a group chat, the side is left unchanged here and the choice is handed to
                // showMemberDialog.
                if (fragment.curChatModel.isGroup) {
                    MessageFragment.showMemberDialog(fragment, model)
                } else {
                    model.side = 1
                    fragment.sendMessage(model, false)
                }
            }
        }
        // The keyboard stays up only for models of type 1. Any other type hides it, even when
        // neither menu item matched.
        if (model.type != 1) {
            fragment.hideKeyboard()
        }
        // Returns false whichever item was clicked.
        return false
    }
}
