/*
 * Loads one chat's messages off the main thread through the DAO. It then hands the list, in _id
 * order, to the callback on the main thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.MessageListCallback
import com.obtefen.fakechat.data.model.MessageModel

class QueryMessagesTask(
    private val repository: ChatViewModel,
    private val chatId: Int,
    private val onQueryListMessageListener: MessageListCallback
) : AsyncTask<Void, Void, List<MessageModel>>() {

    override fun doInBackground(vararg params: Void?): List<MessageModel> {
        // chatId is widened from Int to Long for the query.
        return repository.messageDao.getMessages(chatId.toLong())
    }

    override fun onPostExecute(result: List<MessageModel>) {
        super.onPostExecute(result)
        onQueryListMessageListener.onResult(result)
    }
}
