package app.ui.homechat.listeners

import android.view.View
import app.listener.ItemActionListener
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

class ChatListItemListenerB(
    val homeFragment: HomeFragment,
    val chatList: List<ChatModel>
) : ItemActionListener {
    /**
     * Uses the list captured when this listener was created.
     */
    override fun onPosition(i: Int) {
        homeFragment.openChatWithAd(chatList[i])
    }

    override fun onItemClick(view: View, i: Int) {
        homeFragment.showConversationMenu(view, chatList[i])
    }
}
