/*
 * Dialog click listener with an empty body; a click runs no code.
 */
package app.ui.message.addchat

import android.content.DialogInterface

// DoNothing OnClick Listener
class DismissClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
