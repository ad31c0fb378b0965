package app.ui.adapter

import android.view.View

/**
 * Fires for the whole row; the adapter attaches it to the root.
 */
class ChatRowClickListener(
    private val holder: ChatListAdapter.ChatViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reports the position captured when this listener was created.
        holder.listener.onItemClick(view, position)
    }

}
