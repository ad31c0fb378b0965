/*
 * Receives the chosen member index for a model. It marks the model as side 1 with that index as
 * memberId, then sends it.
 */
package app.message.chat.listeners

import app.listener.IndexListener
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment

class SendVoiceCallback(
    private val fragment: MessageFragment,
    private val model: MessageModel
) : IndexListener {
    override fun onIndexSelected(index: Int) {
        model.side = 1
        // The index is stored directly as memberId, without any range check.
        model.memberId = index
        fragment.sendMessage(model, false)
    }
}
