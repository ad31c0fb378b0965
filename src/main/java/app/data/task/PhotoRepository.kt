/*
 * Points folder at AppConfig.folderPath and, on construction, creates that directory with its
 * parents if it is absent.
 */
package app.data.task

import android.app.Application
import com.obtefen.fakechat.config.AppConfig
import java.io.File

class PhotoRepository(application: Application) :
    BaseRepository(application) {

    var folder: File

    init {
        val path = AppConfig.folderPath
        folder = File(path)
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }
}
