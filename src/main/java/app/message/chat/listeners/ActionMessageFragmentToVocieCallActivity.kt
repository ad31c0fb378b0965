/*
 * Builds the navigation request from the message screen to the voice call screen, carrying the
 * current chat under the key "chatModel". The route comes from getActionId and the Bundle from
 * getArguments.
 */
package app.message.chat.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.ChatModel

data class ActionMessageFragmentToVocieCallActivity(
    val chatModel: ChatModel
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The cast follows the check on the declared class. A ChatModel that is neither Parcelable
        // nor Serializable throws UnsupportedOperationException here instead of navigating.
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

    override fun getActionId(): Int = R.id.action_messageFragment_to_vocieCallActivity

}
