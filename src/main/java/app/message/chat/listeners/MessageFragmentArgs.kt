/*
 * Rebuilds the message screen's arguments from a Bundle by reading the one required chat stored
 * under "friendChat". fromBundle either returns complete arguments or throws; it never returns a
 * partial result.
 */
package app.message.chat.listeners

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.obtefen.fakechat.data.model.ChatModel

data class MessageFragmentArgs(
    val friendChat: ChatModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageFragmentArgs {
            // The class loader is set first so that unparcelling the stored chat can resolve the
            // app's model class.
            bundle.setClassLoader(MessageFragmentArgs::class.java.classLoader)
            val __friendChat : ChatModel?
            if (bundle.containsKey("friendChat")) {
                if (Parcelable::class.java.isAssignableFrom(ChatModel::class.java) || java.io.Serializable::class.java.isAssignableFrom(ChatModel::class.java)) {
                    // The cast accepts null, so a key that is present but holds null gets through
                    // here and is rejected by the check below.
                    __friendChat = bundle.get("friendChat") as ChatModel?
                } else {
                    throw UnsupportedOperationException(ChatModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__friendChat == null) {
                    throw IllegalArgumentException("Argument \"friendChat\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null both throw IllegalArgumentException, each
                // with its own message.
                throw IllegalArgumentException("Required argument \"friendChat\" is missing and does not have an android:defaultValue")
            }
            return MessageFragmentArgs(__friendChat)
        }
    }
}
