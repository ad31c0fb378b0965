/*
 * Pairs a chat, which may be null and can be changed, with a fixed list position.
 */
package app.data.model

import com.obtefen.fakechat.data.model.ChatModel

class ChatPosition(var chat: ChatModel?,val position:Int)
