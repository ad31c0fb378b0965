/*
 * Fetches chats from chatDao.getSingleChats on a background thread and passes that list unchanged
 * to the callback on the main thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.ChatListCallback
import com.obtefen.fakechat.data.model.ChatModel

class LoadChatListTask(
    private val repository: ChatViewModel,
    private val callback: ChatListCallback
) : AsyncTask<Void, Void, List<ChatModel>>() {

    override fun doInBackground(vararg params: Void?): List<ChatModel> {
        return repository.chatDao.getSingleChats()
    }

    override fun onPostExecute(result: List<ChatModel>) {
        super.onPostExecute(result)
        callback.onResult(result)
    }
}
