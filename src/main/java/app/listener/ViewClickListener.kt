package app.listener

import android.view.View

/**
 * Reports a clicked view together with its adapter position. Shared callback for every adapter
 * here; the view passed is the one tapped, so a listener can tell the row from its delete button.
 */
interface ViewClickListener {
    fun onItemClick(view: View?, position: Int)
}
