/*
 * Opens the loaded chat through the fragment's openChatWithAd, the same call the other story
 * listeners make.
 */
package app.ui.homechat.listeners

import app.listener.ChatListener
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

class FeaturedStoryClickListener(val homeFragment: HomeFragment) : ChatListener {
    override fun onChatLoaded(chatModel: ChatModel) {
        homeFragment.openChatWithAd(chatModel)
    }
}
