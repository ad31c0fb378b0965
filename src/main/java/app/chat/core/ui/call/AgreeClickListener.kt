package app.chat.core.ui.call

import android.content.DialogInterface
import com.obtefen.fakechat.ui.call.VideoCallActivity

/**
 * Agree button of the video call's disclaimer: opens the image picker for the photo the request
 * code names.
 */
class AgreeClickListener(private val activity: VideoCallActivity, private val requestCode: Int) :
    DialogInterface.OnClickListener {
    /**
     * The request code is passed through unchanged. The dialog and the button index are ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.pickImage(requestCode)
    }
}
