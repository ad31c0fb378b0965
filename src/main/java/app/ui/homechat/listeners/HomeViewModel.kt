/*
 * Holds the message repository and a LiveData of chats, which loadChats fills by running a
 * background task that loads chats with their messages.
 */
package app.ui.homechat.listeners

import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.callback.ChatListCallback
import app.data.task.LoadChatsWithMessagesTask
import app.data.task.MessageRepository
import com.obtefen.fakechat.data.model.ChatModel

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val repository = MessageRepository(application)
    val chatListLiveData = MutableLiveData<List<ChatModel>>()

    fun loadChats() {
        val task = LoadChatsWithMessagesTask(repository, object : ChatListCallback {
            override fun onResult(chatModels: List<ChatModel>) {
                // LiveData allows setting value only on the main thread, so onResult must be
                // delivered there.
                chatListLiveData.value = chatModels
            }
        })
        // Each call starts a new task on the shared pool, so overlapping calls can finish in
        // either order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
