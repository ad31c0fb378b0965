package app.viewmodel

import app.data.callback.ChatCallback
import com.obtefen.fakechat.data.model.ChatModel

/** Hands the loaded chat (null when not found) to the screen's chatLiveData. */
class QueryChatModelListener(private val viewModel: FriendInforViewModel) : ChatCallback {
    override fun onResult(value: ChatModel?) {
        // setValue, not postValue: LiveData requires this callback to run on the main thread.
        viewModel.chatLiveData.value = value
    }
}
