package app.data.callback

import com.obtefen.fakechat.data.model.ChatModel

/**
 * The value is non-null; GetChatTask unwraps it before calling.
 */
interface ChatCallback {
    fun onResult(value: ChatModel)
}
