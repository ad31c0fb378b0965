/*
 * Adds a message through repository.messageDao on a background thread, then hands the Long that
 * addMessage returns to the callback on the main thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.LongCallback
import com.obtefen.fakechat.data.model.MessageModel

class InsertMessageTask(
    private val repository: ChatViewModel,
    private val message: MessageModel,
    private val callback: LongCallback
) : AsyncTask<Void, Void, Long>() {
    override fun doInBackground(vararg params: Void?): Long {
        return repository.messageDao.addMessage(message)
    }

    override fun onPostExecute(result: Long) {
        super.onPostExecute(result)
        callback.onResult(result)
    }
}
