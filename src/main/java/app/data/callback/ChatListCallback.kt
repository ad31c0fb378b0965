package app.data.callback

import com.obtefen.fakechat.data.model.ChatModel

/**
 * Receives a list of chats.
 */
interface ChatListCallback {
    fun onResult(value: List<ChatModel>)
}
