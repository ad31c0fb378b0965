/*
 * Reads appintro.json from the app's assets on a background thread, parses it with Gson into guide
 * models, and passes them to the optional listener on the main thread. A missing or unreadable
 * file leaves json null, and Gson returns null for that. JSON that parses to null also gives an
 * empty list instead of an error.
 */
package app.data.task

import android.os.AsyncTask
import app.listener.GuideListListener
import com.google.gson.Gson
import com.obtefen.fakechat.data.model.help.GuideModel
import java.io.IOException

class LoadIntroTask(
    private val holder: IntroRepository,
    private val callback: GuideListListener?
) : AsyncTask<Void, Void, List<GuideModel>>() {
    override fun doInBackground(vararg params: Void?): List<GuideModel> {

        val output: MutableList<GuideModel> = mutableListOf()
        val context = holder.context
        val json: String? = try {
            val stream = context.assets.open("appintro.json")
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        val type = GuideListTypeToken().type

        Gson().fromJson<List<GuideModel>>(json, type)?.let {
            if (it.isNotEmpty()) {
                output.addAll(it)
            }
        }

        return output
    }
    override fun onPostExecute(result: List<GuideModel>) {
        super.onPostExecute(result)
        // The listener is nullable, so with no listener the result is dropped.
        callback?.onGuidesLoaded(result)
    }
}
