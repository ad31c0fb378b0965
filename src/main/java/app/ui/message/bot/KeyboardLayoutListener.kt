package app.ui.message.bot

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.obtefen.fakechat.ui.message.bot.AddAutoBotMessageFragment

// Listener to watch changes of keyboard
class KeyboardLayoutListener(private val fragment: AddAutoBotMessageFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        fragment.binding!!.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = fragment.binding!!.root.rootView.height
        // Keyboard height is the part of the root view not covered by the visible display frame.
        val keyboardHeight = screenHeight - (rect.bottom - rect.top)
        // Treats a hidden area over a third of the screen as an open keyboard; smaller gaps are
        // system bars.
        if (keyboardHeight > screenHeight / 3) {
            // isKeyboardOpen records the keyboard state so each change is applied only once per open or
            // close.
            if (!fragment.isKeyboardOpen) {
                fragment.isKeyboardOpen = true
                fragment.binding!!.myEditTextType.isSingleLine = false
                fragment.binding!!.myEditTextType.maxLines = 6
            }
        } else {
            if (fragment.isKeyboardOpen) {
                fragment.isKeyboardOpen = false
                fragment.binding!!.myEditTextType.isSingleLine = true
            }
        }
    }
}
