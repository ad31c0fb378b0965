package app.data.callback

import com.obtefen.fakechat.data.model.MessageModel

/**
 * Receives a mutable list of messages.
 */
interface MessageListCallback {
    fun onResult(value:MutableList<MessageModel>)
}
