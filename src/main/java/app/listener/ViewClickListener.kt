package app.listener

import android.view.View

/**
 * Reports a clicked view together with its adapter position.
 */
interface ViewClickListener {
    fun onItemClick(view: View, position: Int)
}
