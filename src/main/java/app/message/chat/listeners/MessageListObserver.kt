/*
 * Rebuilds the fragment's message list each time the observed data changes. It then gives the
 * adapter the current chat and the fragment's users before redrawing.
 */
package app.message.chat.listeners

import androidx.lifecycle.Observer

import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment

class MessageListObserver(private val fragment: MessageFragment) : Observer<List<MessageModel>?> {
    override fun onChanged(items: List<MessageModel>?) {
        fragment.messages.clear()
        // A placeholder model with id -1 always goes first, so the list holds items.size + 1
        // entries. When items is null, the list holds just the placeholder.
        val div =
            MessageModel(-1, 0, 0L, 0, 0, "", "", 0, 2)
        fragment.messages.add(div)
        items?.let {
            fragment.messages.addAll(it)
        }

        fragment.loadSelectedUsers()
        fragment.messageChatAdapter.chatModel = fragment.curChatModel
        // The adapter's users list is replaced, not merged, so users that are no longer in
        // allUsers disappear from it.
        fragment.messageChatAdapter.users.clear()
        fragment.messageChatAdapter.users.addAll(fragment.allUsers)
        // Dividers are recomputed after the list is filled and before notifyDataSetChanged, so the
        // redraw includes them.
        fragment.updateTimeDividers()
        fragment.messageChatAdapter.notifyDataSetChanged()
        // scroll to bottom when data changed
        if (fragment.autoScroll) {
            fragment.binding!!.recycleView.scrollToPosition(fragment.messages.size - 1)
            // autoScroll is cleared after one scroll, so later updates keep the scroll position
            // until something sets the flag again.
            fragment.autoScroll = false
        }
    }
}
