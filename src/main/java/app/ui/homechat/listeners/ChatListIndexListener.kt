package app.ui.homechat.listeners

import android.view.View
import app.listener.ItemActionListener
import com.obtefen.fakechat.ui.homechat.HomeFragment

class ChatListIndexListener(val homeFragment: HomeFragment) : ItemActionListener {
    override fun onPosition(i: Int) {
        // Reads the fragment's live chats list, so indices must match its current contents.
        homeFragment.openChatWithAd(homeFragment.chats[i])
    }

    override fun onItemClick(view: View, i: Int) {
        homeFragment.showConversationMenu(view, homeFragment.chats[i])
    }
}
