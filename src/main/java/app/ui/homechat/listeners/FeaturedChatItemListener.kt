package app.ui.homechat.listeners

import android.view.View
import app.listener.ItemActionListener
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

/**
 * onPosition opens the chat through the ad path. onItemClick shows the conversation menu anchored
 * on the given view.
 */
class FeaturedChatItemListener(
    val homeFragment: HomeFragment,
    val chatList: List<ChatModel>
) : ItemActionListener {
    /**
     * The position refers to the list captured at construction, not the fragment's current chats.
     */
    override fun onPosition(position: Int) {
        // An index outside chatList throws IndexOutOfBoundsException.
        homeFragment.openChatWithAd(chatList[position])
    }

    override fun onItemClick(view: View, position: Int) {
        // Throws if position is outside the captured list.
        homeFragment.showConversationMenu(view, chatList[position])
    }
}
