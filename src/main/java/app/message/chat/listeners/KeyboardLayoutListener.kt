package app.message.chat.listeners

import android.graphics.Rect
import android.os.Message
import android.view.ViewTreeObserver

import com.obtefen.fakechat.ui.message.chat.MessageFragment

class KeyboardLayoutListener(private val fragment: MessageFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        fragment.binding!!.root.getWindowVisibleDisplayFrame(rect)

        val heightDiff: Int = fragment.binding!!.root.rootView.height - (rect.bottom - rect.top)

        // The keyboard counts as shown when the visible frame is shorter than the root height by
        // more than a third; for example, on a 1800 px root, a gap over 600 px.
        if (heightDiff > fragment.binding!!.root.rootView.height / 3) {
            // isKeyboardOpen records that the keyboard is open, so each show or hide branch runs only
            // once per change.
            if (!fragment.isKeyboardOpen) {
                // keyboard popup
                fragment.binding!!.recycleView.scrollToPosition(fragment.messages.size - 1)
                fragment.isKeyboardOpen = true
                fragment.binding!!.myEditTextType.setSingleLine(false)
                fragment.binding!!.myEditTextType.maxLines = 6
            }
        } else if (fragment.isKeyboardOpen) {
            // keyboard has been hide
            fragment.isKeyboardOpen = false
            fragment.binding!!.myEditTextType.setSingleLine(true)
            if (fragment.binding!!.typing == true) {
                fragment.typingHandler.removeMessages(fragment.MSG_RESET_INPUT)
                val msg: Message = fragment.typingHandler.obtainMessage()
                msg.what = fragment.MSG_RESET_INPUT
                // Resets the input 10 ms after the keyboard hides, if typing is still set.
                fragment.typingHandler.sendMessageDelayed(msg, 10)
            }
            fragment.binding!!.recycleView.scrollToPosition(fragment.messages.size - 1)
        }
    }
}
