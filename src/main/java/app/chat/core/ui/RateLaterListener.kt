package app.chat.core.ui

import android.content.DialogInterface

/**
 * "Later" of the exit dialog: only closes it.
 */
object RateLaterListener : DialogInterface.OnClickListener {
    /**
     * If the dialog is null, nothing happens.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
