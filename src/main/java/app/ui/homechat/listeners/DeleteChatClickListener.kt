/*
 * Deletes one chat and its messages when the dialog button is pressed, then reloads the chat list
 * once the delete completes.
 */
package app.ui.homechat.listeners

import android.content.DialogInterface
import android.os.AsyncTask
import app.data.callback.VoidCallback
import app.data.task.DeleteChatWithMessagesTask
import com.obtefen.fakechat.data.model.ChatModel
import com.obtefen.fakechat.ui.homechat.HomeFragment

class DeleteChatClickListener(val homeFragment: HomeFragment, val chatModel: ChatModel) : DialogInterface.OnClickListener {
    /**
     * The which argument is not checked, so whichever button this listener is attached to triggers
     * the delete.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val deleteChatTask = DeleteChatWithMessagesTask(homeFragment.homeViewModel.repository, chatModel,
            object : VoidCallback {
                override fun onComplete() {
                    homeFragment.homeViewModel.loadChats()
                }
            })
        // The shared thread pool lets this task run alongside other AsyncTasks rather than
        // queueing behind them on the serial default executor.
        deleteChatTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
