package app.ui.message.addchat

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import app.data.callback.VoidCallback
import com.obtefen.fakechat.ui.message.addchat.AddOrEditMessageFragment

class DeleteMessageClickListener(private val fragment: AddOrEditMessageFragment):
    DialogInterface.OnClickListener {
    /**
     * Which button was pressed is ignored, and dialog may be null; it is never used.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Deletes the message; the completion callback runs only after the delete finishes.
        fragment.viewModel.deleteMessage(fragment.curMessageModel, object: VoidCallback {
            override fun onComplete() {
                // Leaves the editor once the message is gone.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        })
    }
}
