/*
 * Passes a delete-button tap to the chat adapter's listener with the row position.
 */
package app.ui.adapter

import android.view.View

class ChatDeleteClickListener(
    private val holder: ChatListAdapter.ChatViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onItemClick(view, position)
    }

}
