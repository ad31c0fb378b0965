/*
 * Inserts a list of auto bots in one background call; rows with existing ids are replaced.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.LongCallback
import app.data.model.AutoBotModel

class InsertAutoBotListTask(
    val viewModel: AutoBotViewModel,
    val models: List<AutoBotModel>,
    val callback: LongCallback
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        viewModel.autoBotDao.insertAll(models)
        return null
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(null)
        // insertAll returns no row ids, so the callback always receives 0.
        callback.onResult(0)
    }

}
