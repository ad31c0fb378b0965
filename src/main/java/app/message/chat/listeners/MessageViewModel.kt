/*
 * Holds the message screen's data and runs its database work off the main thread. Each method
 * wraps one AsyncTask around a repository object: ChatViewModel for chats and messages,
 * AutoBotViewModel for auto-reply entries. Every task runs on the shared
 * AsyncTask.THREAD_POOL_EXECUTOR. Load methods publish their results into the LiveData fields,
 * while write and delete methods only pass the caller's callback to their task. Tasks run
 * concurrently and nothing here orders them, so a load started just after a save can finish before
 * it.
 */
package app.message.chat.listeners

import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.callback.AutoBotListCallback
import app.data.callback.ChatCallback
import app.data.callback.LongCallback
import app.data.callback.MessageListCallback
import app.data.callback.VoidCallback
import app.data.model.AutoBotModel
import app.data.task.AutoBotViewModel
import app.data.task.ChatRepository
import app.data.task.ChatViewModel
import app.data.task.DeleteAutoBotTask
import app.data.task.InsertChatTask
import app.data.task.DeleteAutoBotModelTask
import app.data.task.DeleteChatTask
import app.data.task.DeleteMessageTask
import app.data.task.GetChatTask
import app.data.task.InsertMessageTask
import app.data.task.LoadAutoBotsTask
import app.data.task.QueryMessagesTask
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel

class MessageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This single instance serves all the chat and message tasks below. updateChat is the
     * exception and builds its own repository.
     */
    val repository: ChatViewModel =
        ChatViewModel(
            application = application
        )
    /**
     * Observers can receive null here, because the ChatCallback used by loadChat takes a nullable
     * ChatModel and passes it on unchanged.
     */
    val chatLiveData: MutableLiveData<ChatModel> =
        MutableLiveData()
    val messagesLiveData: MutableLiveData<List<MessageModel>> =
        MutableLiveData()

    val autoBotRepository: AutoBotViewModel =
        AutoBotViewModel(
            application = application
        )
    val autoBotMessagesLiveData: MutableLiveData<List<AutoBotModel>> =
        MutableLiveData()

    fun loadAutoBotMessages(chatId: Int) {
        val onQueryListAutoBotMessageListener =
            object : AutoBotListCallback {
                override fun onResult(messages: List<AutoBotModel>) {
                    // LiveData.setValue throws when called off the main thread, so this works only
                    // if the task calls onResult on the main thread.
                    autoBotMessagesLiveData.setValue(
                        messages
                    )
                }
            }
        LoadAutoBotsTask(
            viewModel = autoBotRepository,
            chatId = chatId,
            callback = onQueryListAutoBotMessageListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    /**
     * The result reaches only the caller's callback. autoBotMessagesLiveData is not refreshed, so
     * observers see the removal only after loadAutoBotMessages runs again.
     */
    fun deleteAutoBotMessage(autoBotModel: AutoBotModel, onQueryEmptyResponseListener: VoidCallback) {
        DeleteAutoBotModelTask(
            viewModel = autoBotRepository,
            model = autoBotModel,
            callback = onQueryEmptyResponseListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    fun loadMessages(chatId: Int) {
        val onQueryListMessageListener =
            object : MessageListCallback {
                override fun onResult(messages: List<MessageModel>) {
                    // Replaces the whole published list, so each loadMessages call overwrites what
                    // observers saw before instead of appending to it.
                    messagesLiveData.setValue(messages)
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

    /**
     * As with deleteAutoBotMessage, messagesLiveData is left unchanged. Call loadMessages
     * afterwards so observers see the message removed.
     */
    fun deleteMessage(messageModel: MessageModel, onQueryEmptyResponseListener: VoidCallback) {
        DeleteMessageTask(
            repository = repository,
            message = messageModel,
            callback = onQueryEmptyResponseListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    fun saveMessage(
        messageModel: MessageModel,
        onInsertResponseListener: LongCallback
    ) {
        // The LongCallback receives the task's Long result. Nothing here updates messagesLiveData
        // after the insert.
        InsertMessageTask(
            repository = repository,
            message = messageModel,
            callback = onInsertResponseListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    /**
     * The id is a Long here, while the message and auto-reply loaders take an Int chat id.
     */
    fun loadChat(chatId: Long) {
        val onQueryChatModelListener =
            object : ChatCallback {
                override fun onResult(chatModel: ChatModel?) {
                    chatLiveData.setValue(chatModel)
                }
            }
        GetChatTask(
            viewModel = repository,
            chatId = chatId,
            callback = onQueryChatModelListener
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    fun deleteChat(
        chatModel: ChatModel,
        onDeleteResponseListener: VoidCallback?
    ){
        // The nullable callback is passed to the task as it is.
        DeleteChatTask(
            viewModel = repository,
            chat = chatModel,
            callback = onDeleteResponseListener
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Saves the chat (insert or replace by its key); the callback may be null.
     */
    fun updateChat(chatModel: ChatModel, onUpdateResponseListener: VoidCallback?) {
        // Unlike the other methods, this builds a new ChatRepository from the application instead
        // of using repository. It also wraps the nullable callback, so the task always receives a
        // non-null VoidCallback.
        InsertChatTask(ChatRepository(getApplication()), chatModel, object : VoidCallback {
            override fun onComplete() {
                onUpdateResponseListener?.onComplete()
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Deletes every auto-reply entry of the chat.
     */
    fun deleteChatAutoMessages(chatId: Int, onQueryEmptyResponseListener: VoidCallback) {
        // The Int chat id is widened to Long for this task. Unlike deleteAutoBotMessage, this
        // targets a chat rather than a single entry, and autoBotMessagesLiveData is not cleared.
        DeleteAutoBotTask(autoBotRepository, chatId.toLong(), onQueryEmptyResponseListener)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
