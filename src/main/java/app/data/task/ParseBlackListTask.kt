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
            // Expects a JSON array of strings, each appended to App.blackList.
            val data = JSONArray(json)
            // Each run replaces the list, so refetching does not duplicate entries.
            (viewModel.application as App).blackList.clear()
            // An empty array adds nothing, yet onSuccess is still reported.
            if (data.length() > 0) {
                for (i in 0 until data.length()) {
                    val value = data.optString(i)
                    (viewModel.application as App).blackList.add(value)
                }
            }
        } catch (e: JSONException) {
            // A bad stored list is reported as a failure: re-reading it would fail again.
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as Boolean)
        if (result) onFetchBlackListListener.onSuccess() else onFetchBlackListListener.onFailed()
    }
}
