package app.ui.homechat.listeners

import android.app.Application
import android.os.AsyncTask
import app.data.callback.ChatListCallback
import app.data.task.LoadChatsWithMessagesTask
import app.data.task.MessageRepository
import com.obtefen.fakechat.data.model.ChatModel

class HomeViewModel(application: Application) : h.q.a(application) {
    val repository = MessageRepository(application)
    val chatListLiveData = h.q.q_2<List<ChatModel>>()

    fun loadChats() {
        // Results come back through the callback and are posted into chatListLiveData for
        // observers.
        val task = LoadChatsWithMessagesTask(repository, object : ChatListCallback {
            override fun onResult(chatModels: List<ChatModel>) {
                chatListLiveData.h(chatModels)
            }
        })
        // Each call starts a new task; overlapping loads may finish in any order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
