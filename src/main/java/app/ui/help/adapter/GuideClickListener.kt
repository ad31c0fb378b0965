/*
 * Passes a row click and its position to the owning GuideAdapter's clickListener, which must be
 * set.
 */
package app.ui.help.adapter

import android.view.View

class GuideClickListener constructor(
        private val holder: GuideAdapter.GuideViewHolder,
        private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.clickListener!!.onItemClick(v, position)
    }
}
