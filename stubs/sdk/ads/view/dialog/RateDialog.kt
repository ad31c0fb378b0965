/*
 * Stand-in for the ad SDK's rate/exit dialog (the SDK can't be had): an AlertDialog with the title,
 * the message, an (always empty) native ad area and three buttons calling the given listeners.
 */
package sdk.ads.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import smarttools.bananaone.ui.widget.medium.NativeAdsLayout

class RateDialog(builder: Builder) {
    val adsLayout = NativeAdsLayout(builder.activity)
    val adsHidden = false
    val dialog: Dialog = AlertDialog.Builder(builder.activity)
        .setTitle(builder.title)
        .setMessage(builder.message)
        .setView(adsLayout)
        .setNegativeButton(builder.laterText, builder.laterListener)
        .setNeutralButton(builder.exitText, builder.exitListener)
        .setPositiveButton(builder.rateText, builder.rateListener)
        .create()

    class Builder(val activity: Activity) {
        var title: String? = null
        var message: String? = null
        var laterText: String? = null
        var laterListener: DialogInterface.OnClickListener? = null
        var exitText: String? = null
        var exitListener: DialogInterface.OnClickListener? = null
        var rateText: String? = null
        var rateListener: DialogInterface.OnClickListener? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        fun setLaterListener(text: String, listener: DialogInterface.OnClickListener) =
            apply { laterText = text; laterListener = listener }

        fun setExitListener(text: String, listener: DialogInterface.OnClickListener) =
            apply { exitText = text; exitListener = listener }

        fun setRateListener(text: String, listener: DialogInterface.OnClickListener) =
            apply { rateText = text; rateListener = listener }
    }
}
