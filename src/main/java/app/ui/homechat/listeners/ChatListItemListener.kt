package app.ui.homechat.listeners

import android.view.View
import app.listener.ItemActionListener
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

class ChatListItemListener(
    val homeFragment: HomeFragment,
    val chatList: List<ChatModel>
) : ItemActionListener {
    /**
     * Index i refers to the list captured at construction, not the fragment's current chats.
     */
    override fun onPosition(i: Int) {
        homeFragment.openChatWithAd(chatList[i])
    }

    override fun onItemClick(view: View, i: Int) {
        // Throws if i is outside the captured list.
        homeFragment.showConversationMenu(view, chatList[i])
    }
}
