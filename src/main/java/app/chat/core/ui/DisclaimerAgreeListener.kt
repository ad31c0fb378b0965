package app.chat.core.ui

import android.content.DialogInterface
import com.obtefen.fakechat.ui.MainActivity

/**
 * "Agree" of the photo disclaimer: goes on to pick the image.
 */
class DisclaimerAgreeListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    /**
     * The button index and the dialog are ignored, and any call opens the picker.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.openImagePicker()
    }
}
