/*
 * Empty button handler used for the cancel button of the delete-message dialog.
 */
package app.message.chat.listeners

import android.content.DialogInterface

class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
