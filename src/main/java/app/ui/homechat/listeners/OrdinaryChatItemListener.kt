/*
 * Works like the index listener, but positions index the chatList fixed at construction rather
 * than the fragment's current chats, so both must stay in step.
 */
package app.ui.homechat.listeners

import android.view.View
import app.listener.ItemActionListener
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

class OrdinaryChatItemListener(
    val homeFragment: HomeFragment,
    val chatList: List<ChatModel>
) : ItemActionListener {
    override fun onPosition(position: Int) {
        homeFragment.openChatWithAd(chatList[position])
    }

    override fun onItemClick(view: View, position: Int) {
        homeFragment.showConversationMenu(view, chatList[position])
    }
}
