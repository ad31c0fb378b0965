/*
 * Runs the same getSingleChats query as LoadChatListTask, but against a ChatRepository, and
 * delivers the list to the callback on the main thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.ChatListCallback
import com.obtefen.fakechat.data.model.ChatModel

class LoadChatsTask(
    private val repository: ChatRepository,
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
