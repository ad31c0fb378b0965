package app.chat.core.ui.call

import android.os.CountDownTimer
import com.obtefen.fakechat.ui.call.VocieCallActivity

/**
 * The voice call's clock: each tick shows the time since the call started as m:ss; when the
 * call's length is reached the call ends.
 */
class CallCountDownTimer(
    private val activity: VocieCallActivity,
    private val millisInFuture: Long,
    interval: Long
) : CountDownTimer(millisInFuture, interval) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounded to whole seconds: the first tick (at once) shows 0:00.
        val seconds = (millisInFuture - millisUntilFinished + 500) / 1000
        // For example, 125,400 ms elapsed rounds to 125 s and shows as "2:05".
        activity.binding.textSubtitle.text = String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        activity.finish()
    }
}
