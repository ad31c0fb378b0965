/*
 * Deletes a chat by its id off the main thread; the callback is optional and may be null.
 */
package app.data.task

import android.os.AsyncTask
import app.data.callback.VoidCallback
import com.obtefen.fakechat.data.model.ChatModel

class DeleteChatTask(
    val viewModel: ChatViewModel,
    val chat: ChatModel,
    val callback: VoidCallback?
) : AsyncTask<Void, Void, Any?>() {

    override fun doInBackground(vararg voids: Void?): Any? {
        // This query removes only the ChatModel row.
        viewModel.chatDao.delete(chat.id)
        return true
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        callback?.onComplete()
    }

}
