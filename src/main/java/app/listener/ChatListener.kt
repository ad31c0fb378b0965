package app.listener

import com.obtefen.fakechat.data.model.ChatModel

/**
 * Receives the chat that was picked.
 */
interface ChatListener {
    fun onChatLoaded(data: ChatModel)
}
