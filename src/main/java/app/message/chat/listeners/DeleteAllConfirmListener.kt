/*
 * Positive button of the delete-all dialog built by ToolbarMenuListener. Confirming hands the
 * fragment to MessageFragment.deleteAllMessages.
 */
package app.message.chat.listeners

import android.content.DialogInterface

import com.obtefen.fakechat.ui.message.chat.MessageFragment

class DeleteAllConfirmListener(private val fragment: MessageFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MessageFragment.deleteAllMessages(fragment)
    }
}
