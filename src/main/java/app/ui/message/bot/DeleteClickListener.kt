/*
 * Dialog button listener that calls AddAutoBotMessageFragment.deleteChatAutoBots with its fragment
 * on each click, whichever button was pressed.
 */
package app.ui.message.bot

import android.content.DialogInterface
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

// Delete AutoBot Model OnClick Listener
class DeleteClickListener(private val fragment: AddAutoBotMessageFragment):
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AddAutoBotMessageFragment.deleteChatAutoBots(fragment)
    }
}
