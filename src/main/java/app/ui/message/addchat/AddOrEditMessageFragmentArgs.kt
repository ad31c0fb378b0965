/*
 * Carries the two required navigation arguments, a message and its chat, into the add-or-edit
 * message screen. fromBundle reads each key from a Bundle, checks that the model type can be
 * stored in a Bundle, and throws on a missing key or a null value, so a built instance always
 * holds two non-null models. Equality, hashing and toString are defined on both fields.
 */
package app.ui.message.addchat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.data.model.MessageModel

class AddOrEditMessageFragmentArgs(
    val messageModel: MessageModel,
    val chatModel: ChatModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrEditMessageFragmentArgs {
            // Setting the class loader before any read lets the Bundle rebuild the app's own model
            // classes when it unparcels them.
            bundle.classLoader = AddOrEditMessageFragmentArgs::class.java.classLoader
            val __messageModel : MessageModel?
            if (bundle.containsKey("messageModel")) {
                // This type check runs before the read, so a model that is neither Parcelable nor
                // Serializable throws instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(MessageModel::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(MessageModel::class.java)) {
                    __messageModel = bundle.get("messageModel") as MessageModel?
                } else {
                    throw UnsupportedOperationException(MessageModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is still rejected, because the constructor
                // takes non-null models.
                if (__messageModel == null) {
                    throw IllegalArgumentException("Argument \"messageModel\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageModel\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __chatModel : ChatModel?
            if (bundle.containsKey("chatModel")) {
                if (Parcelable::class.java.isAssignableFrom(ChatModel::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(ChatModel::class.java)) {
                    __chatModel = bundle.get("chatModel") as ChatModel?
                } else {
                    throw UnsupportedOperationException(ChatModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__chatModel == null) {
                    throw IllegalArgumentException("Argument \"chatModel\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatModel\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AddOrEditMessageFragmentArgs(
                __messageModel,
                __chatModel
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not this class is unequal; fields are then compared with their own
        // equals.
        if (other == null || other !is AddOrEditMessageFragmentArgs) return false
        if (messageModel != other.messageModel) return false
        if (chatModel != other.chatModel) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both field hashes with the factor 31, so args that are equal by equals also
        // hash alike.
        var result = messageModel.hashCode()
        result = 31 * result + chatModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddOrEditMessageFragmentArgs(messageModel=$messageModel, chatModel=$chatModel)"
    }
}
