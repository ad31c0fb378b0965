/*
 * Passes a story item tap and its bind-time position to the adapter's listener.onItemClick.
 */
package app.home.chat

import android.view.View

class StoryItemClickListener(val viewHolder: StoryAdapter.StoryViewHolder, val position: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        viewHolder.adapter.listener?.onItemClick(v, position)

    }
}
