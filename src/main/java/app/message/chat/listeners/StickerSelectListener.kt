/*
 * When a sticker is chosen, builds a pending sticker message from the asset name. It shows that
 * sticker in the preview area and hides the voice layout.
 */
package app.message.chat.listeners

import android.view.View

import app.listener.StringCallback
import app.data.model.type.MessageType
import com.obtefen.fakechat.ui.message.chat.MessageFragment
import com.squareup.picasso.Picasso

class StickerSelectListener(private val fragment: MessageFragment) : StringCallback {
    override fun onResponse(name: String) {
        fragment.pendingImageMessage = fragment.createMessageModel(name, "", MessageType.Sticker)
        val resource = "file:///android_asset/$name"
        fragment.binding!!.myLayoutImagePreview.visibility = View.VISIBLE
        fragment.binding!!.myLayoutAddVoice.visibility = View.GONE
        fragment.binding!!.myImageViewPreview.visibility = View.VISIBLE
        Picasso
            .get()
            .load(resource)
            .into(fragment.binding!!.myImageViewPreview, null)
        // Sending goes false because a pending message now exists, which matches
        // InputTextWatcher's rule for an empty input.
        fragment.binding!!.setSending(false)
    }
}
