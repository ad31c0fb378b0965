/*
 * Builds the navigation request to the friend-and-group info screen, writing two primitive
 * arguments straight into the Bundle with no type checks.
 */
package app.message.chat.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.messager.fake.chat.free.R

data class ActionMessageFragmentToFriendAndGroupInforFragment(
    val newGroup: Boolean = false,
    val chatId: Int = -1
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Both values are always written, so a call with no arguments puts newGroup=false and
        // chatId=-1 into the Bundle.
        result.putBoolean("newGroup", this.newGroup)
        result.putInt("chatId", this.chatId)
        return result
    }

    override fun getActionId(): Int = R.id.action_messageFragment_to_friendAndGroupInforFragment

}
