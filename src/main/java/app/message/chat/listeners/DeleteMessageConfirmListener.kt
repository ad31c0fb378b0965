/*
 * Positive button of the delete dialog built by MessageMenuListener. The view model deletes the
 * stored message first, and the list item is dropped only after deleteMessage reports completion.
 */
package app.message.chat.listeners

import android.content.DialogInterface

import app.data.callback.VoidCallback
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment

class DeleteMessageConfirmListener(
    private val fragment: MessageFragment,
    private val model: MessageModel,
    private val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        fragment.messageViewModel.deleteMessage(model, object : VoidCallback {
            override fun onComplete() {
                // The position was captured when the menu was clicked, so the list must still hold
                // the same entry at that index. After removal, the dividers are recomputed and the
                // whole adapter is redrawn.
                fragment.messages.removeAt(position)
                fragment.updateTimeDividers()
                fragment.messageChatAdapter.notifyDataSetChanged()
            }
        })
    }
}
