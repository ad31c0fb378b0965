/*
 * Fetches the chat's auto bot with the lowest position in the background; the callback gets null
 * when the chat has none.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.AutoBotCallback
import app.data.model.AutoBotModel

class LoadFirstAutoBotTask(
    val viewModel: AutoBotViewModel,
    val chatId: Int,
    val callback: AutoBotCallback
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        return viewModel.autoBotDao.getFirstAutoBot(chatId.toLong())
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as AutoBotModel?)
        callback.onResult(result)
    }

}
