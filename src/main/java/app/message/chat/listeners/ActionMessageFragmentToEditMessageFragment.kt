/*
 * Builds the navigation request from the message screen to the edit-message screen, carrying a
 * message and its chat. getArguments packs both into one Bundle under the keys "messageModel" and
 * "chatModel", and getActionId names the route.
 */
package app.message.chat.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel

data class ActionMessageFragmentToEditMessageFragment(
    val messageModel: MessageModel,
    val chatModel: ChatModel
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Each argument is packed on its own with the same Parcelable-then-Serializable check on
        // its declared class. If MessageModel fits neither, the exception is thrown before
        // chatModel is written.
        if (Parcelable::class.java.isAssignableFrom(MessageModel::class.java))  {
            result.putParcelable("messageModel", this.messageModel as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(MessageModel::class.java)) {
            result.putSerializable("messageModel", this.messageModel as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(MessageModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle lookups use the exact key string, so renaming "chatModel" or "messageModel" here
        // breaks the receiving side's lookup by name.
        if (Parcelable::class.java.isAssignableFrom(ChatModel::class.java))  {
            result.putParcelable("chatModel", this.chatModel as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ChatModel::class.java)) {
            result.putSerializable("chatModel", this.chatModel as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(ChatModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = R.id.action_messageFragment_to_editMessageFragment

}
