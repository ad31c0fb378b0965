/*
 * Loads chats through getChats on a background thread, sets each chat's lastMessage from the
 * message DAO, and then delivers the list to the callback on the main thread. It issues one
 * getLastMessage query per chat.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.ChatListCallback
import com.obtefen.fakechat.data.model.ChatModel

class LoadChatsWithMessagesTask(
    private val repository: MessageRepository,
    private val callback: ChatListCallback
) : AsyncTask<Void, Void, List<ChatModel>>() {

    /**
     * Fills each chat's lastMessage from the message table, using the chat id as the chat
     * key.
     */
    override fun doInBackground(vararg params: Void?): List<ChatModel> {
        val chats = repository.chatDao.getChats()

        if (chats.isNotEmpty()) {
            for (i in chats.indices) {
                val lastMessage = repository.messageDao.getLastMessage(chats[i].id)
                // A chat with no messages keeps whatever lastMessage it already had.
                if (lastMessage != null) {
                    chats[i].lastMessage = lastMessage
                }
            }
        }
        return chats
    }

    override fun onPostExecute(result: List<ChatModel>) {
        super.onPostExecute(result)
        callback.onResult(result)
    }
}
