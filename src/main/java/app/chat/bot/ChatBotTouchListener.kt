package app.chat.bot

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper

/**
 * Starts a drag of its row as soon as a finger goes down on it.
 */
class ChatBotTouchListener(private val holder: ChatBotAdapter.ChatBotViewHolder) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val touchHelper: ItemTouchHelper? = holder.adapter.touchHelper
            if (touchHelper != null) {
                touchHelper.startDrag(holder)
            }
        }
        // When a view consumes an event, other views don't get the event.
        return false
    }
}
