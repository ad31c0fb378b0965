/*
 * Exposes the application as context, which LoadIntroTask uses to open assets.
 */
package app.data.task

import android.app.Application
import com.google.gson.Gson

class IntroRepository(val context: Application) :
    BaseRepository(context) {
    private val gson = Gson()
}
