package app.data.callback

import com.obtefen.fakechat.data.model.ChatModel

/**
 * Null when no chat has the id (LoadChatTask); GetChatTask unwraps it before calling.
 */
interface ChatCallback {
    fun onResult(value: ChatModel?)
}
