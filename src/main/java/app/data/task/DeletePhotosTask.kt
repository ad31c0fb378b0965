package app.data.task

import android.net.Uri
import android.os.AsyncTask
import android.provider.MediaStore
import app.data.callback.VoidCallback
import com.obtefen.fakechat.data.model.LocalPhotoModel
import java.io.File

class DeletePhotosTask(
    private val repository: PhotoRepository,
    private val photos: List<LocalPhotoModel>,
    private val callback: VoidCallback
) : AsyncTask<Void, Void, Boolean>() {
    override fun doInBackground(vararg params: Void?): Boolean {
        val context = repository.application
        val photoList = photos.toList()

        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)

        // Joins each photo's dateTaken with commas, so values 5 and 7 give _id IN (5,7).
        val selection = StringBuilder()
        selection.append("_id IN (")
        for (i in photoList.indices) {
            selection.append(photoList[i].dateTaken)
            if (i < photoList.size - 1) selection.append(",")
        }
        selection.append(")")

        try {
            val c = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection.toString(), null, null
            )
            if (c != null) c.use {
                c.moveToFirst()
                var id: Int
                var path: String?
                while (!c.isAfterLast) {
                    id = c.getInt(0)
                    c.moveToNext()
                }
                context.contentResolver.delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    selection.toString(), null
                )
                // Rewinds the cursor, which was opened before the row delete, to read each DATA
                // path.
                c.moveToFirst()
                while (!c.isAfterLast) {
                    path = c.getString(1)
                    // A null path throws NullPointerException here; that or a SecurityException
                    // still advances the cursor, so the loop ends.
                    try {
                        val f = File(path)
                        f.delete()
                        c.moveToNext()
                    } catch (e: SecurityException) {
                        c.moveToNext()
                    } catch (nullex: NullPointerException) {
                        c.moveToNext()
                    }
                }
            }
            context.contentResolver.notifyChange(Uri.parse("content://media"), null)
        } catch (ignored: SecurityException) {
        }
        return true
    }
    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        callback.onComplete()
    }
}
