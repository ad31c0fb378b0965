/*
 * Dialog listener whose onClick is empty, so a click has no effect.
 */
package app.ui.message.bot

import android.content.DialogInterface

// DoNothing OnClick Listener
class NoOpClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
