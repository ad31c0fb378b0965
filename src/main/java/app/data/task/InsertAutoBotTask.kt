/*
 * Inserts one auto bot off the main thread and passes the row id that Room returns to the callback
 * on the main thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.LongCallback
import app.data.model.AutoBotModel

class InsertAutoBotTask(
    val viewModel: AutoBotViewModel,
    val model: AutoBotModel,
    val callback: LongCallback
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        return viewModel.autoBotDao.insert(model)
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as Long?)
        callback.onResult(result!!)
    }

}
