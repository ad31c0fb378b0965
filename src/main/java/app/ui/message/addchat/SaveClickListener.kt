package app.ui.message.addchat

import android.content.DialogInterface
import android.support.v4.media.session.MediaSessionCompat
import app.data.callback.VoidCallback
import com.obtefen.fakechat.ui.message.addchat.AddOrEditMessageFragment

class SaveClickListener(private val fragment: AddOrEditMessageFragment):
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Saves the edited message; the completion callback runs only after the save finishes.
        fragment.viewModel.saveMessage(fragment.curMessageModel, object: VoidCallback {
            override fun onComplete() {
                // Static helper on MediaSessionCompat taking the fragment, run after the save.
                MediaSessionCompat.i0(fragment).g()
            }
        })
    }
}
