package app.data.task

import android.os.AsyncTask
import app.listener.BlackListListener
import com.obtefen.fakechat.ui.App
import org.json.JSONArray
import org.json.JSONException

class ParseBlackListTask(
    val viewModel: BlackListViewModel,
    val json: String,
    val onFetchBlackListListener: BlackListListener
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg params: Void?): Any? {
        try {
            // Expects a JSON array of strings, each appended to App.selectedImages.
            val data = JSONArray(json)
            // An empty array adds nothing, yet onSuccess is still reported.
            if (data.length() > 0) {
                for (i in 0 until data.length()) {
                    val value = data.optString(i)
                    (viewModel.application as App).selectedImages.add(value)
                }
            }
        } catch (e: JSONException) {
            // On a parse failure it falls back to fetchBlackList, which re-reads the stored list.
            viewModel.fetchBlackList(onFetchBlackListListener)
        } catch (e: Exception) {
            viewModel.fetchBlackList(onFetchBlackListListener)
            e.printStackTrace()
        }
        // Always returns true, so onPostExecute always reports success.
        return true
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as Boolean)
        onFetchBlackListListener.onSuccess()
    }
}
