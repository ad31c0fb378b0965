/*
 * Adapts ItemTouchHelper gestures on a RecyclerView to a SwipeContract: vertical drags report
 * moves, horizontal swipes report the swiped position, and the end of any gesture reports
 * clearing. It keeps no state of its own and passes every event to the contract, while swiped rows
 * fade as they travel.
 */
package app.ui.message.swipe

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeCallback(val contract: SwipeContract): ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Drag flags allow up and down reordering; swipe flags allow start and end, which follow
        // the layout direction.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        contract.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper that every move is accepted.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        contract.onItemSwiped(viewHolder.adapterPosition)
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        contract.onSwipeCleared()
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
            // Fade out the view as it is swiped.
            val alpha = 1 - abs(dX) / recyclerView.width
            val itemView: View = viewHolder.itemView
            itemView.alpha = alpha
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    interface SwipeContract {
        fun onItemSwiped(position: Int)
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun onSwipeCleared()
    }
}
