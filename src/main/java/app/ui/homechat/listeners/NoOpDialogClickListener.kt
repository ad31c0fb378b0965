/*
 * Dialog click listener that ignores every click on any button.
 */
package app.ui.homechat.listeners

import android.content.DialogInterface

class NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
    }
}
