/*
 * Loads one chat by id on a background thread and hands it, or null, to the callback on the main
 * thread.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.ChatCallback
import com.obtefen.fakechat.data.model.ChatModel

class GetChatTask(
    val viewModel: ChatViewModel,
    val chatId: Long,
    val callback: ChatCallback
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        return viewModel.chatDao.getChatById(chatId)
    }

    override fun onPostExecute(result: Any?) {
        // The cast also smart-casts result to ChatModel? for the callback below.
        super.onPostExecute(result as ChatModel?)
        // A chat id with no row gives the callback null.
        callback.onResult(result)
    }

}
