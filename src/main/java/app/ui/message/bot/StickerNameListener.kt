/*
 * Builds a Sticker-type auto-bot model from the received sticker name and hands it to the fragment
 * to add.
 */
package app.ui.message.bot

import app.data.model.type.MessageType
import app.listener.StringCallback
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

// StickerName Listener
class StickerNameListener(private val fragment: AddAutoBotMessageFragment) : StringCallback {
    override fun onResponse(name: String) {
        val autoBotModel = fragment.createAutoBotModel(name, "", MessageType.Sticker)
        fragment.addAutoBotMessage(autoBotModel)
    }
}
