/*
 * Navigation directions from home to the message screen, passing one chat under the key
 * "friendChat".
 */
package app.ui.homechat.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import java.io.Serializable

class MessageNavAction(friendChat: ChatModel) : NavDirections {

    val friendChat: ChatModel

    init {
        this.friendChat = friendChat
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        when {
            // The branch depends on ChatModel's declared type: Parcelable is tried first, so a
            // class with both is parcelled, and one with neither makes getArguments throw.
            Parcelable::class.java.isAssignableFrom(ChatModel::class.java) ->
                bundle.putParcelable("friendChat", friendChat as Parcelable)
            Serializable::class.java.isAssignableFrom(ChatModel::class.java) ->
                bundle.putSerializable("friendChat", friendChat as Serializable)
            else -> throw UnsupportedOperationException("${ChatModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun getActionId(): Int = R.id.action_nav_home_to_messageFragment

    /**
     * Equality and hashCode rest only on ChatModel's own equals and hashCode, so actions for equal
     * chats compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageNavAction) return false
        return friendChat == other.friendChat
    }

    override fun hashCode(): Int = friendChat.hashCode()

    override fun toString(): String = "ActionNavHomeToMessageFragment(friendChat=$friendChat)"
}
