/*
 * Mirrors the voice-duration seek bar into the time label. When a pending message exists, it also
 * writes the progress number into that message's content.
 */
package app.message.chat.listeners

import android.widget.SeekBar

import app.chat.ui.formatDuration
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.message.chat.MessageFragment

class VoiceSeekBarListener(private val fragment: MessageFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The label is updated on every change, whether it comes from the user or from code.
        fragment.binding!!.myTextViewVoiceTime.text = formatDuration(progress)
        val pending: MessageModel? = fragment.pendingImageMessage
        if (pending != null) {
            // Reads the progress from the bound seek bar rather than the progress argument, so
            // progress 15 stores content "15".
            pending.content = fragment.binding!!.mySeekBarVoiceTime.progress.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
