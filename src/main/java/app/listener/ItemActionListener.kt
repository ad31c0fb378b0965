/*
 * List row callback: a click with its view and position, or just a position.
 */
package app.listener

import android.view.View

interface ItemActionListener {
    fun onItemClick(view: View, position: Int)
    fun onPosition(position: Int)
}
