/*
 * Deletes one auto bot row by its id off the main thread, then calls the callback.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback
import app.data.model.AutoBotModel

class DeleteAutoBotModelTask(
    val viewModel: AutoBotViewModel,
    val model: AutoBotModel,
    val callback: VoidCallback
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        // Only model.id is used, so the other fields do not need to match the stored row.
        viewModel.autoBotDao.deleteById(model.id)
        return true
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        callback.onComplete()
    }

}
