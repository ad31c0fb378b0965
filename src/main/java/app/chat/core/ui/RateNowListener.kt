package app.chat.core.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

/**
 * "Rate now" of the exit dialog: notes in the user's info that the app was rated and opens its
 * store page (the web page where no store app answers).
 */
class RateNowListener(private val activity: Activity, private val userInfo: SharedPreferences) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The flag is saved before either launch, so it stays set even if opening the store fails.
        userInfo.edit().putBoolean("rated", true).apply()
        val pkg = activity.packageName
        try {
            // The market scheme needs a store app. Without one, the web page opens instead, and a
            // failure there propagates.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }
}
