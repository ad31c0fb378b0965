/*
 * Handles the Retrofit black list download. A response body is turned back into JSON with Gson,
 * its encrypted data field is decrypted, and the black_list array inside data_apps is saved to
 * preferences in lowercase. ParseBlackListTask then parses that saved copy. Any failure along the
 * way falls back to loadStoredBlackList.
 */
package app.data.task

import android.os.AsyncTask
import api.response.BlackListResponse
import app.listener.BlackListListener
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import security.crypto.Crypto
import java.util.Locale

class FetchBlackListCallback(
    val viewModel: BlackListViewModel,
    val listener: BlackListListener
) : Callback<BlackListResponse> {
    /**
     * A network failure falls back to the cached list via loadStoredBlackList.
     */
    override fun onFailure(call: Call<BlackListResponse>, t: Throwable) {
        viewModel.loadStoredBlackList(listener)
    }

    override fun onResponse(call: Call<BlackListResponse>, response: Response<BlackListResponse>) {
        // A null body serializes to the text null, which makes JSONObject throw, so the stored
        // list is used instead.
        val bodyString = Gson().toJson(response.body())
        try {
            val objBody = JSONObject(bodyString)
            // The "data" field of the body is encrypted JSON
            val decrypted = Crypto.decrypt(objBody.optString("data"))
            val payload = JSONObject(decrypted)
            val dataObj = payload.optJSONObject("data_apps")
            // A missing data_apps object leaves dataObj null, so this call throws and the generic
            // catch handles it.
            val dataArray = dataObj.optJSONArray("black_list")
            viewModel.prefs.setBlackList(dataArray.toString().lowercase(Locale.getDefault()))
            // Reads the saved string back, so the network path and the cached path parse the same
            // text.
            val blackList = viewModel.prefs.getBlackList()
            ParseBlackListTask(viewModel,blackList,listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }catch (ex:JSONException){
            viewModel.loadStoredBlackList(listener)
        } catch (ex: Exception) {
            viewModel.loadStoredBlackList(listener)
            ex.printStackTrace()
        }
    }
}
