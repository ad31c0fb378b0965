/*
 * Reports a tap on a sticker cell with its bound position to the listener.
 */
package app.ui.adapter

import android.view.View

class StickerClickListener(
    private val holder: StickerAdapter.StickerViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onItemClick(view, position)
    }

}
