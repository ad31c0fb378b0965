package app.ui.message.addchat

import app.listener.StringCallback
import com.obtefen.fakechat.ui.message.addchat.AddOrEditMessageFragment

// Callback storing the received name in the current message
class StickerPickedListener(private val fragment: AddOrEditMessageFragment) : StringCallback {
    /**
     * Replaces the message content with the received name and refreshes the views to show it.
     */
    override fun onResponse(name: String) {
        // The old content is replaced, not appended. updateViews() must follow so the screen shows
        // the new name.
        fragment.curMessageModel.content = name
        fragment.updateViews()
    }
}
