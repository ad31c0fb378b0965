/*
 * Stores the picked color index as the chat theme, then tints the theme image with the color at
 * that index.
 */
package app.friendinfo

import com.obtefen.fakechat.ui.owner.FriendAndGroupInforFragment
import app.listener.IndexListener

class ColorPickListener(
    private val fragment: FriendAndGroupInforFragment
) : IndexListener {
    override fun onIndexSelected(index: Int) {
        fragment.chatModel!!.theme = index
        fragment.binding.myImageViewTheme.setColorFilter(fragment.colors[fragment.chatModel!!.theme])
    }
}
