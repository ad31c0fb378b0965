/*
 * Click handler for one home tile: forwards its click area and bound position to the owning
 * adapter's clickListener, if one is set.
 */
package app.ui.home

import android.view.View

internal class HomeItemClickListener(private val viewHolder: HomeAdapter.HomeViewHolder, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (viewHolder.getOwner().clickListener != null) {
            viewHolder.getOwner().clickListener!!
                .onItemClick(viewHolder.binding.clickArea, position)
        }
    }

}
