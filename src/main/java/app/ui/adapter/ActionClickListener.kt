/*
 * Reports a tap on an action row as the clicked view and its bound position.
 */
package app.ui.adapter

import android.view.View

class ActionClickListener(private val holder: ActionAdapter.ActionViewHolder, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onItemClick(view, position)
    }

}
