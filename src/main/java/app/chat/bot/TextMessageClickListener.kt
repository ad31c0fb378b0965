/*
 * Passes a click on a text message row to the adapter's listener, with the position fixed at
 * creation.
 */
package app.chat.bot

import android.view.View

class TextMessageClickListener(private val holder: MessageListAdapter.TextMessageHolder, private val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        if (holder.adapter.listener != null) holder.adapter.listener?.onItemClick(view!!, position)
    }
}
