/*
 * Completion callback for saving members: reloads the chat through the view model, refreshing its
 * observers, then shows a success toast.
 */
package app.chat.user

import android.widget.Toast
import app.data.callback.VoidCallback
import com.messager.fake.chat.free.R
import toast.ToastHelper

internal class NewMemberListener(private val chat: BaseChatFragment) : VoidCallback {

    override fun onComplete() {
        chat.messageViewModel.loadChat(chat.curChatModel.id)
        ToastHelper.success(chat.mainActivity, chat.getString(R.string.msg_add_new_member), Toast.LENGTH_SHORT).show()
    }
}
