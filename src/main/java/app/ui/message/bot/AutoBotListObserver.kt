/*
 * On each emission, replaces the fragment's message list, allows editing only while that list is
 * empty, calls loadSelectedUsers, then rebinds the adapter to the current chat and users.
 */
package app.ui.message.bot

import androidx.lifecycle.Observer
import app.data.model.AutoBotModel
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

// autoBot Messages LiveData Observer
class AutoBotListObserver(private val fragment: AddAutoBotMessageFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        val messages = t as List<AutoBotModel>
        fragment.messages.clear()
        fragment.messages.addAll(messages)
        fragment.binding!!.editable = fragment.messages.isEmpty()
        fragment.loadSelectedUsers()

        val chatModel = fragment.curChatModel
        // Refresh the adapter with the current chat and users
        fragment.chatBotAdapter.chatModel = chatModel
        // Clearing first keeps the adapter's users matching allUsers instead of piling up repeats
        // on each change.
        fragment.chatBotAdapter.users.clear()
        fragment.chatBotAdapter.users.addAll(fragment.allUsers)
        fragment.chatBotAdapter.notifyDataSetChanged()
    }
}
