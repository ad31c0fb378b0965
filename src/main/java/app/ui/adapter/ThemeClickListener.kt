/*
 * Reports a tap on a theme swatch with its bound position to the listener.
 */
package app.ui.adapter

import android.view.View

class ThemeClickListener(
    private val holder: ThemeAdapter.ThemeViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onItemClick(view, position)
    }

}
