package app.data.callback

import com.obtefen.fakechat.data.model.ChatModel

/**
 * Receives a mutable list of chats.
 */
interface ChatListCallback {
    fun onResult(value: MutableList<ChatModel>)
}
