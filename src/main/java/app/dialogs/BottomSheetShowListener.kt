/*
 * Expands a BottomSheetDialog to its full height as soon as it is shown.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.messager.fake.chat.free.R

internal object BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Works only for BottomSheetDialog instances; any other dialog makes this cast throw.
        val dialog = dialogInterface as BottomSheetDialog
        // Looks up the sheet container by the Material library's id.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
