/*
 * Each touch of the chat input marks the screen as typing and lets the field grow to six lines. It
 * also restarts a delayed message on the fragment's typing handler.
 */
package app.message.chat.listeners

import android.view.MotionEvent
import android.view.View

import com.obtefen.fakechat.ui.message.chat.MessageFragment

class ChatInputTouchListener(private val fragment: MessageFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        fragment.binding!!.setTyping(true)
        fragment.binding!!.myEditTextType.setSingleLine(false)
        fragment.binding!!.myEditTextType.setMaxLines(6)
        // Clearing pending what-0 messages first means that only the latest touch's message fires,
        // so each touch pushes it back by typingTimeout.
        fragment.typingHandler.removeMessages(0)
        val msg = fragment.typingHandler.obtainMessage()
        msg.what = 0
        fragment.typingHandler.sendMessageDelayed(msg, fragment.typingTimeout)
        // Returning false leaves the event unconsumed, so the edit text still handles focus and
        // cursor placement.
        return false
    }
}
