package app.data.callback

import com.obtefen.fakechat.data.model.MessageModel

/**
 * Receives a list of messages.
 */
interface MessageListCallback {
    fun onResult(value:List<MessageModel>)
}
