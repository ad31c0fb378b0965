/*
 * Navigation directions from home to the friend and group info screen, carrying the newGroup flag
 * and chatId as Bundle arguments under the keys "newGroup" and "chatId".
 */
package app.ui.homechat.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.messager.fake.chat.free.R

/**
 * Without arguments, the directions carry false and -1.
 */
class FriendGroupInfoAction(
    val newGroup: Boolean = false,
    val chatId: Int = -1
) : NavDirections {

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("newGroup", this.newGroup)
        bundle.putInt("chatId", this.chatId)
        return bundle
    }

    override fun getActionId(): Int = R.id.action_nav_home_to_friendAndGroupInforFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendGroupInfoAction) return false
        if (this.newGroup != other.newGroup) return false
        if (this.chatId != other.chatId) return false
        return true
    }

    override fun hashCode(): Int {
        // The flag counts as 0 or 1 and is combined with chatId, so newGroup=true and chatId=5
        // give 1*31+5 = 36, consistent with equals comparing both fields.
        var result = if (newGroup) 1 else 0
        result = (result * 31) + chatId
        return result
    }

    override fun toString(): String {
        return "ActionNavHomeToFriendAndGroupInforFragment(newGroup=$newGroup, chatId=$chatId)"
    }
}
