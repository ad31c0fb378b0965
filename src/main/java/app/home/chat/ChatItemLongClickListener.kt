/*
 * Forwards a chat row long press, its view and bind-time position, to
 * chatClickListener.onItemClick, consuming the event.
 */
package app.home.chat

import android.view.View

class ChatItemLongClickListener(val viewHolder: ChatListAdapter.ChatViewHolder, val position: Int): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        viewHolder.adapter.chatClickListener?.onItemClick(v!!, position)
        return true
    }
}
