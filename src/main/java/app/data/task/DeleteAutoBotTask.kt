package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback

class DeleteAutoBotTask(
    val viewModel: AutoBotViewModel,
    val messageId: Long,
    val callback: VoidCallback
) : AsyncTask<Void, Void, Any?>() {

    /**
     * The messageId is passed as a chat id, so every auto bot of that chat is removed.
     */
    override fun doInBackground(vararg voids: Void?): Any? {
        viewModel.autoBotDao.deleteByChatId(messageId)
        return true
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        // Runs on the main thread after the delete has finished.
        callback.onComplete()
    }

}
