package app.listener

import com.obtefen.fakechat.data.model.ChatModel

/**
 * The chat argument is nullable, so handle a missing chat.
 */
interface ChatListener {
    fun onChatLoaded(data: ChatModel?)
}
