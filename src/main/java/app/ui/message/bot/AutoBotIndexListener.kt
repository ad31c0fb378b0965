/*
 * Stores the selected index as the auto-bot model's member id, then hands that same mutated model
 * to the fragment for insertion.
 */
package app.ui.message.bot

import app.data.model.AutoBotModel
import app.listener.IndexListener
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

// Callback for index selection
class AutoBotIndexListener(private val fragment: AddAutoBotMessageFragment, private val autoBotModel: AutoBotModel): IndexListener {
    override fun onIndexSelected(index: Int) {
        autoBotModel.memberId = index
        fragment.insertAutoBotMessage(autoBotModel)
    }

}
