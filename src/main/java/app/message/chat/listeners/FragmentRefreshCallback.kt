/*
 * Completion callback that reloads the current chat's messages through the view model, passing the
 * chat id converted to Int.
 */
package app.message.chat.listeners

import app.data.callback.VoidCallback
import com.obtefen.fakechat.ui.message.chat.MessageFragment

class FragmentRefreshCallback(private val fragment: MessageFragment) : VoidCallback {
    override fun onComplete() {
        val id: Int = fragment.curChatModel.id.toInt()
        fragment.messageViewModel.loadMessages(id)
    }
}
