/*
 * Receives a single message model.
 */
package app.listener

import com.obtefen.fakechat.data.model.MessageModel

interface MessageListener {
    fun onMessage(messageModel: MessageModel)
}
