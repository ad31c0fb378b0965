package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.task.ChatRepository
import com.obtefen.fakechat.data.model.ChatModel

/**
 * The friend/group info screen's data: the chat being edited and the friends offered as members.
 */
class FriendInforViewModel(application: Application) : AndroidViewModel(application) {
    val chatRepository = ChatRepository(application)
    /**
     * Both values start as null until something sets them, so observers must handle null.
     */
    val chatLiveData = MutableLiveData<ChatModel?>()
    val friendsLiveData = MutableLiveData<List<ChatModel>?>()
}
