/*
 * Clears a chat's whole auto bot script on a background thread, then notifies the callback on the
 * main thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback

class DeleteAutoBotTask(
    val viewModel: AutoBotViewModel,
    val chatId: Long,
    val callback: VoidCallback
) : AsyncTask<Void, Void, Any?>() {

    /**
     * Removes every auto bot of the chat.
     */
    override fun doInBackground(vararg voids: Void?): Any? {
        // A chat with no rows deletes nothing and still completes.
        viewModel.autoBotDao.deleteByChatId(chatId)
        return true
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        callback.onComplete()
    }

}
