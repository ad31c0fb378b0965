/*
 * Builds a themed dialog that confirms deleting the photos passed as a LocalPhotoModel list under
 * "DATA". The wording shows a count for several photos and the photo's name for one. Delete calls
 * confirmListener; cancel only closes the dialog.
 */
package app.ui.photo.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.listener.SimpleCallback
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.LocalPhotoModel
import com.obtefen.fakechat.data.store.ChatTitleStore

class DeletePhotosDialog : DialogFragment() {

    var confirmListener: SimpleCallback? = null

    @SuppressLint("StringFormatMatches")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The "DATA" list must be present and non-empty; a missing list throws here, and an empty
        // one fails at index 0 below.
        val localPhotoItems = requireArguments().getParcelableArrayList<LocalPhotoModel>("DATA")!!

        @StringRes val title: Int
        val message: Spanned
        if (localPhotoItems.size > 1) {
            title   = R.string.delete_photos_title
            // Html.fromHtml lets the string resources carry markup around the formatted count.
            message = Html.fromHtml(getString(R.string.delete_x_photos, localPhotoItems.size))
        } else {
            title   = R.string.delete_photo_title
            message = Html.fromHtml(getString(R.string.delete_photo_x, localPhotoItems[0].name))
        }

        val builder = AlertDialog.Builder(
            requireActivity(),
            if (ChatTitleStore.getInstance(requireContext()).isDarkMode()) R.style.AlertDialogDark
            else R.style.AlertDialogLight
        )
        builder.setTitle(title)
        builder.setMessage(message)
        // confirmListener is read on the press, so it can be set any time before; if it is null,
        // the dialog just closes.
        builder.setPositiveButton(R.string.delete_action) { dialog, which ->
            confirmListener?.onComplete()
        }
        builder.setNegativeButton(R.string.cancel_str, null)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
