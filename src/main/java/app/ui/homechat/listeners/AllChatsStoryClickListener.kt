package app.ui.homechat.listeners

import app.listener.ChatListener
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

class AllChatsStoryClickListener(val homeFragment: HomeFragment) : ChatListener {
    /**
     * Same behaviour as the other story click listeners.
     */
    override fun onChatLoaded(chatModel: ChatModel) {
        // The chat is only opened through openChatWithAd, never directly.
        homeFragment.openChatWithAd(chatModel)
    }
}
