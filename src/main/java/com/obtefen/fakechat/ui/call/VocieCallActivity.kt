/*
 * Shows a voice-call screen for the chat passed in the launching Intent's extras: the chat name as
 * title, its avatar or default images, and a countdown timer started on creation. Arguments are
 * read lazily through NavArgsLazy, which takes its Bundle from IntentExtrasProvider. A missing
 * Intent or missing extras therefore throws on first access in onCreate. End call closes the
 * activity, capture passes the root layout to captureView, and the timer is cancelled in
 * onDestroy.
 */
package com.obtefen.fakechat.ui.call

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavArgsLazy
import app.ui.binding.VoiceCallBaseBinding
import app.chat.core.ui.BaseMainActivity
import app.chat.core.ui.call.CallArgs
import app.chat.core.ui.call.CallCountDownTimer
import com.messager.fake.chat.free.R
import com.squareup.picasso.Picasso
import java.io.File

class VocieCallActivity : BaseMainActivity(), View.OnClickListener {
    private val args: CallArgs by NavArgsLazy(CallArgs::class, IntentExtrasProvider(this))
    lateinit var binding: VoiceCallBaseBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, one hour, handed to CallCountDownTimer in onCreate together
     * with 1000 ms.
     */
    private val timeoutMillis = 60 * 60 * 1000L

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.myButtonEndCall -> {
                finish()
            }
            R.id.myImageButtonCapture -> {
                captureView(binding.myLayoutRoot, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vocie_call)
        binding.buttonEndCall.setOnClickListener(this)
        binding.buttonCapture.setOnClickListener(this)
        // A null or empty avatar path falls back to the default calling background and user icon;
        // otherwise the same file fills both the avatar and the big avatar.
        if (args.chatModel.avatar == null || args.chatModel.avatar!!.isEmpty()) {
            binding.myImageViewBigAvatar.setImageResource(R.drawable.bg_default_calling)
            binding.imageAvatar.setImageResource(R.drawable.ic_user_default)
        } else {
            Picasso.get().load(File(args.chatModel.avatar!!)).into(binding.imageAvatar, null)
            Picasso.get().load(File(args.chatModel.avatar!!)).into(binding.myImageViewBigAvatar, null)
        }
        binding.textTitle.setText(args.chatModel.name)
        // Any timer already held is cancelled before a new one replaces it, so only one timer runs
        // at a time.
        countDownTimer?.cancel()
        countDownTimer = CallCountDownTimer(this, timeoutMillis, 1000L)
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        // Cancelling here keeps the timer from ticking after the activity is gone.
        countDownTimer?.cancel()
    }
}
