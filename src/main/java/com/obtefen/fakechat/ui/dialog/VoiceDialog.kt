/*
 * `onCreateDialog` builds the dialog and wires its seek bar and two buttons, and `onClick` handles
 * the buttons. The seek bar's value is shown as a formatted time, and on Add it becomes the new
 * entry's content. `binding` is `lateinit` and set only in `onCreateDialog`, so `onClick` depends
 * on the dialog having been created first. `onSaveListener` is read only when Add is pressed, so a
 * caller may set it any time before then; if it is null, Add just closes the dialog.
 */
package com.obtefen.fakechat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.chat.ui.formatDuration
import app.data.model.AutoBotModel
import app.data.model.type.MessageType
import app.listener.AutoBotListener
import app.ui.binding.VoiceRecordDialogBinding
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.store.ChatTitleStore
import java.util.Date

/**
 * Dialog choosing the length of a voice clip for the auto-reply script; Add hands a Voice entry
 * (content = seconds) to onSaveListener.
 */
class VoiceDialog : DialogFragment(), View.OnClickListener {

    lateinit var binding: VoiceRecordDialogBinding
    var onSaveListener: AutoBotListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            requireContext(),
            if (ChatTitleStore.getInstance(requireContext()).isDarkMode()) R.style.AlertDialogDark else R.style.AlertDialogLight
        )
        // Inflated in the dialog's theme, so the texts follow the dark or light style.
        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.dialog_voice_record, null, false)
        // Ten seconds to start with, as a new voice message in the chat.
        binding.seekBarVoiceTime.progress = 10
        // The text is set directly because progress 10 is assigned before the listener is
        // attached, so `onProgressChanged` does not fire for it.
        binding.textViewVoiceClipTime.text = formatDuration(10)
        binding.seekBarVoiceTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Fires for both drags and code changes, so the label always matches the value
                // that Add will save.
                binding.textViewVoiceClipTime.text = formatDuration(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // `onClick` tells the buttons apart by view id, so a click from a view matching neither
        // case does nothing.
        binding.buttonAddDivide.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
        return builder.setView(binding.root).create()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.myButtonAddOrUpdateDivide -> {
                // The seconds are stored as decimal text, so progress 25 gives content "25".
                onSaveListener?.onAutoBotLoaded(
                    AutoBotModel(
                        type = MessageType.Voice.ordinal,
                        time = Date().time,
                        memberId = -1,
                        content = binding.seekBarVoiceTime.progress.toString(),
                        extra = ""
                    )
                )
                // Dismissed after the listener returns, so the listener runs while the dialog is
                // still showing.
                dismiss()
            }
            R.id.myButtonCancel -> {
                dismiss()
            }
        }
    }
}
