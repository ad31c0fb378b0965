/*
 * Inserts one chat through the chat DAO on a background thread, then calls the callback on the
 * main thread without passing any result.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback
import com.obtefen.fakechat.data.model.ChatModel

class InsertChatTask(
    private val repository: ChatRepository,
    private val chat: ChatModel,
    private val callback: VoidCallback
) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg params: Void?): Boolean {
        repository.chatDao.insert(chat)
        return true
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        callback.onComplete()
    }
}
