package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback
import com.obtefen.fakechat.data.model.ChatModel

class DeleteChatWithMessagesTask(
    private val repository: MessageRepository,
    private val chat: ChatModel,
    private val callback: VoidCallback
) : AsyncTask<Void, Void, Boolean>() {

    /**
     * The chat id serves as the key for both the chat row and its messages, so the chat and
     * all its messages are removed together.
     */
    override fun doInBackground(vararg params: Void?): Boolean {
        // The chat row goes first, then its messages; both calls run on the background thread.
        repository.chatDao.delete(chat.id)
        repository.messageDao.deleteByChatId(chat.id)
        // Always true, so the result carries no failure signal.
        return true
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        // Runs on the main thread after both deletes have returned.
        callback.onComplete()
    }
}
