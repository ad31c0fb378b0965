/*
 * Holds the one required navigation argument of the auto-bot message screen, a chat stored under
 * the key friendChat. fromBundle checks that the key exists, that the model type can be stored in
 * a Bundle and that the value is non-null, throwing otherwise, so an instance always has a chat.
 */
package app.ui.message.bot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obtefen.fakechat.data.model.ChatModel

class AddAutoBotMessageFragmentArgs(
    val friendChat: ChatModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAutoBotMessageFragmentArgs {
            bundle.classLoader = AddAutoBotMessageFragmentArgs::class.java.classLoader
            val __chatModel : ChatModel?
            if (bundle.containsKey("friendChat")) {
                if (Parcelable::class.java.isAssignableFrom(ChatModel::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(ChatModel::class.java)) {
                    // The chat is read under the key friendChat, not chatModel, so the sending
                    // side must store it under that key.
                    __chatModel = bundle.get("friendChat") as ChatModel?
                } else {
                    throw UnsupportedOperationException(ChatModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A present key holding null still fails, since the constructor needs a non-null
                // chat.
                if (__chatModel == null) {
                    throw IllegalArgumentException("Argument \"friendChat\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendChat\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AddAutoBotMessageFragmentArgs(
                __chatModel
            )
        }
    }

    /**
     * Equality depends only on friendChat, the same field the hash uses, so equal args hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != AddAutoBotMessageFragmentArgs::class) return false

        other as AddAutoBotMessageFragmentArgs

        if (friendChat != other.friendChat) return false

        return true
    }

    override fun hashCode(): Int {
        return friendChat.hashCode()
    }

    override fun toString(): String {
        return "AddAutoBotMessageFragmentArgs(friendChat=$friendChat)"
    }
}
