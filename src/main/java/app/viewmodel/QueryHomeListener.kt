package app.viewmodel

import app.data.callback.ChatListCallback
import com.obtefen.fakechat.data.model.ChatModel

/** Hands the loaded one-to-one chats to the screen's friendsLiveData. */
class QueryHomeListener(private val viewModel: FriendInforViewModel) : ChatListCallback {
    override fun onResult(value: List<ChatModel>) {
        // Replaces the whole list at once; setValue must run on the main thread.
        viewModel.friendsLiveData.value = value
    }
}
