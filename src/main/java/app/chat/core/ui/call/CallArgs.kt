/*
 * Rebuilds a voice call's arguments from a navigation Bundle, requiring a non-null chatModel
 * entry. Each failure throws instead of returning a partial object.
 */
package app.chat.core.ui.call

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obtefen.fakechat.data.model.ChatModel
import java.io.Serializable

/**
 * Arguments of the vocieCallActivity destination (written out in the Safe Args shape): the chat
 * whose avatar and name the voice call shows.
 */
data class CallArgs(
  val chatModel: ChatModel
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CallArgs {
      // The Bundle's class loader is set first so that get can unmarshal the ChatModel stored
      // inside it.
      bundle.classLoader = CallArgs::class.java.classLoader
      val chatModel: ChatModel?
      if (!bundle.containsKey("chatModel")) {
        throw IllegalArgumentException("Required argument \"chatModel\" is missing and does not have an android:defaultValue")
      } else if (Parcelable::class.java.isAssignableFrom(ChatModel::class.java)
        || Serializable::class.java.isAssignableFrom(ChatModel::class.java)) {
        chatModel = bundle.get("chatModel") as ChatModel?
        if (chatModel == null) {
          // A key that is present but holds null fails here, apart from the missing-key case
          // above.
          throw IllegalArgumentException("Argument \"chatModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException("${ChatModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return CallArgs(chatModel)
    }
  }
}
