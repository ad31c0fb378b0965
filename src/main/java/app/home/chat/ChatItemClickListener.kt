/*
 * Passes a chat row tap and its bind-time position to the adapter's chatClickListener.onPosition.
 */
package app.home.chat

import android.view.View

class ChatItemClickListener(val viewHolder: ChatListAdapter.ChatViewHolder, val position: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.adapter.chatClickListener?.onPosition(position)
    }
}
