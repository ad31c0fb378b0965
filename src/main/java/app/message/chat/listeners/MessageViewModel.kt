package app.message.chat.listeners

import android.app.Application
import android.os.AsyncTask
import app.data.callback.AutoBotListCallback
import app.data.callback.ChatCallback
import app.data.callback.LongCallback
import app.data.callback.MessageListCallback
import app.data.callback.VoidCallback
import app.data.model.AutoBotModel
import app.data.task.AutoBotViewModel
import app.data.task.ChatViewModel
import app.data.task.DeleteAutoBotModelTask
import app.data.task.DeleteChatTask
import app.data.task.DeleteMessageTask
import app.data.task.GetChatTask
import app.data.task.InsertMessageTask
import app.data.task.LoadAutoBotsTask
import app.data.task.QueryMessagesTask
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel

/**
 * Every load and delete runs as an AsyncTask on the shared THREAD_POOL_EXECUTOR, so several calls
 * can run at once and finish in any order.
 */
class MessageViewModel(application: Application) : h.q.a(application) {

    val repository: ChatViewModel =
        ChatViewModel(
            application = application
        )
    val chatLiveData: h.q.q_2<ChatModel> =
        h.q.q_2()
    val messagesLiveData: h.q.q_2<List<MessageModel>> =
        h.q.q_2()

    val autoBotRepository: AutoBotViewModel =
        AutoBotViewModel(
            application = application
        )
    val autoBotMessagesLiveData: h.q.q_2<List<AutoBotModel>> =
        h.q.q_2()

    /**
     * Each call starts a new query and posts its result to autoBotMessagesLiveData; when calls
     * overlap, whichever finishes last sets the value.
     */
    fun loadAutoBotMessages(chatId: Int) {
        val onQueryListAutoBotMessageListener =
            object : AutoBotListCallback {
                override fun onResult(messages: List<AutoBotModel>) {
                    // h(...) is given the list from the task callback, which may be delivered off
                    // the main thread.
                    autoBotMessagesLiveData.h(
                        messages
                    )
                }
            }
        LoadAutoBotsTask(
            repository = autoBotRepository,
            chatId = chatId,
            onQueryListAutoBotMessageListener = onQueryListAutoBotMessageListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    fun deleteAutoBotModel(autoBotModel: AutoBotModel, onQueryEmptyResponseListener: VoidCallback) {
        DeleteAutoBotModelTask(
            repository = autoBotRepository,
            autoBotModel = autoBotModel,
            onQueryEmptyResponseListener = onQueryEmptyResponseListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    /**
     * Messages are looked up by an Int chatId, while loadChat takes a Long, so callers convert
     * between the two.
     */
    fun loadMessages(chatId: Int) {
        val onQueryListMessageListener =
            object : MessageListCallback {
                override fun onResult(messages: List<MessageModel>) {
                    // Observers get the whole list each time, not just the changes.
                    messagesLiveData.h(messages)
                }
            }
        QueryMessagesTask(
            repository = repository,
            chatId = chatId,
            onQueryListMessageListener = onQueryListMessageListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    fun deleteMessage(messageModel: MessageModel, onQueryEmptyResponseListener: VoidCallback) {
        DeleteMessageTask(
            repository = repository,
            messageModel = messageModel,
            onQueryEmptyResponseListener = onQueryEmptyResponseListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    /**
     * The LongCallback receives the result of the insert.
     */
    fun insertMessage(
        messageModel: MessageModel,
        onInsertResponseListener: LongCallback
    ) {
        InsertMessageTask(
            chatViewModel = repository,
            messageModel = messageModel,
            onInsertResponseListener = onInsertResponseListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    /**
     * chatLiveData is updated only when the task calls onResult; if that never happens, the
     * previous value stays.
     */
    fun loadChat(chatId: Long) {
        val onQueryChatModelListener =
            object : ChatCallback {
                override fun onResult(chatModel: ChatModel) {
                    chatLiveData.h(chatModel)
                }
            }
        GetChatTask(
            chatViewModel = repository,
            chatId = chatId,
            onQueryChatModelListener = onQueryChatModelListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    /**
     * The callback may be null, in which case nothing is told when the delete completes.
     */
    fun deleteChat(
        chatModel: ChatModel,
        onDeleteResponseListener: VoidCallback?
    ){
        DeleteChatTask(
            chatViewModel = repository,
            chatModel = chatModel,
            onDeleteResponseListener = onDeleteResponseListener
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
