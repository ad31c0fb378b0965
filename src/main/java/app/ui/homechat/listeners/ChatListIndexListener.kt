/*
 * Maps list positions to chats in the fragment's chats list, read at call time: a position opens
 * that chat, and an item click shows its conversation menu.
 */
package app.ui.homechat.listeners

import android.view.View
import app.listener.ItemActionListener
import com.obtefen.fakechat.ui.homechat.HomeFragment

class ChatListIndexListener(val homeFragment: HomeFragment) : ItemActionListener {
    override fun onPosition(position: Int) {
        homeFragment.openChatWithAd(homeFragment.chats[position])
    }

    override fun onItemClick(view: View, position: Int) {
        homeFragment.showConversationMenu(view, homeFragment.chats[position])
    }
}
