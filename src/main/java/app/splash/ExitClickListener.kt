package app.splash

import android.content.DialogInterface
import android.app.Activity

class ExitClickListener(private val activity: Activity)
    : DialogInterface.OnClickListener {
    /**
     * Closes the activity (the splash, or the main screen from the exit dialog), leaving the app.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
