package app.ui.message.bot

import app.data.callback.VoidCallback
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

class ReloadAutoBotsCallback(private val fragment: AddAutoBotMessageFragment) : VoidCallback {
    override fun onComplete() {
        // Reloads the auto-bot messages by chat id; toInt truncates the Long id.
        fragment.messageViewModel.loadAutoBotMessages(fragment.curChatModel.id.toInt())
    }

}
