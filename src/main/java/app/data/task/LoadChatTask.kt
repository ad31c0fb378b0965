package app.data.task

import android.os.AsyncTask
import app.data.callback.ChatCallback
import com.obtefen.fakechat.data.model.ChatModel

class LoadChatTask(
    private val repository: ChatRepository,
    private val chatId: Long,
    private val callback: ChatCallback
) : AsyncTask<Void, Void, ChatModel?>() {
    /**
     * Null for an unknown chatId; the callback gets it as it is.
     */
    override fun doInBackground(vararg params: Void?): ChatModel? {
        return repository.chatDao.getChatById(chatId)
    }

    /**
     * Runs on the main thread once the single chat has loaded.
     */
    override fun onPostExecute(result: ChatModel?) {
        super.onPostExecute(result)
        callback.onResult(result)
    }
}
