/*
 * Receives a loaded auto-bot model, stamps it with the current chat's id, and passes it to the
 * fragment to be added.
 */
package app.ui.message.bot

import app.listener.AutoBotListener
import app.data.model.AutoBotModel
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

class AutoBotSaveListener(private val fragment: AddAutoBotMessageFragment) : AutoBotListener {
    override fun onAutoBotLoaded(autoBotModel: AutoBotModel) {
        autoBotModel.chatId = fragment.curChatModel.id
        fragment.addAutoBotMessage(autoBotModel)
    }
}
