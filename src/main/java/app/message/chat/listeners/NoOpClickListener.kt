/*
 * Empty dialog button handler, used for the cancel button of the delete-all dialog.
 */
package app.message.chat.listeners

import android.content.DialogInterface

class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
