/*
 * Loads a chat's auto bots in the background, ordered by position and then id. The Int chat id is
 * widened to Long for the query.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.AutoBotListCallback
import app.data.model.AutoBotModel

class LoadAutoBotsTask(
    val viewModel: AutoBotViewModel,
    val chatId: Int,
    val callback: AutoBotListCallback
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        return viewModel.autoBotDao.getAllByChatId(chatId.toLong())
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as MutableList<AutoBotModel>?)
        // For a chat with no rows, Room returns an empty list, and that list is passed on.
        callback.onResult(result!!)
    }

}
