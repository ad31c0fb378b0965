package app.data.task

import android.os.AsyncTask
import app.data.callback.ChatCallback
import app.data.dao.ChatDaoImpl
import com.obtefen.fakechat.data.model.ChatModel

class GetChatTask(
    val viewModel: ChatViewModel,
    val chatId: Long,
    val callback: ChatCallback
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        // Runs off the main thread; the result may be null if no row matches.
        return (viewModel.chatDao as ChatDaoImpl).getChatById(chatId)
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as ChatModel?)
        // The non-null assertion makes the callback see only a non-null chat.
        callback.onResult(result!!)
    }

}
