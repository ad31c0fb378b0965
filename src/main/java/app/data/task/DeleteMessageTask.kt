/*
 * Removes one message, keyed by its rowId, through the message DAO on a background thread, then
 * signals completion to the callback on the main thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback
import com.obtefen.fakechat.data.model.MessageModel

class DeleteMessageTask(
    private val repository: ChatViewModel,
    private val message: MessageModel,
    private val callback: VoidCallback
) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg params: Void?): Boolean {
        repository.messageDao.deleteById(message.rowId)
        return true
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        callback.onComplete()
    }
}
