/*
 * Calls messageDao.deleteByChatId with chatId on a background thread, then reports completion to
 * the callback on the main thread, passing no result.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback

class DeleteMessageByIdTask(
    private val repository: ChatViewModel,
    private val chatId: Long,
    private val callback: VoidCallback
) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg params: Void?): Boolean {
        repository.messageDao.deleteByChatId(chatId)
        return true
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        callback.onComplete()
    }
}
