/*
 * Queries the MediaStore on a background thread for images whose file path contains
 * /FakeMessageChats/. It builds a LocalPhotoModel for each from its id, path and title, then hands
 * the list to the listener on the main thread. Any exception is printed, and the photos gathered
 * up to that point are still returned.
 */
package app.data.task

import android.database.Cursor
import android.os.AsyncTask
import android.provider.MediaStore
import app.listener.PhotoListListener
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.LocalPhotoModel

class LoadLocalPhotosTask(
    private val repository: PhotoRepository,
    private val callback: PhotoListListener
) : AsyncTask<Void, Void, List<LocalPhotoModel>>() {
    override fun doInBackground(vararg params: Void?): List<LocalPhotoModel> {
        val output = mutableListOf<LocalPhotoModel>()
        val context = repository.application
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.MediaColumns._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.TITLE
        )

        // The LIKE pattern matches anywhere in the DATA path, so /storage/x/FakeMessageChats/a.jpg
        // matches.
        val whereClause = MediaStore.Images.Media.DATA + " like '%" + "/FakeMessageChats/" + "%'"
        try {
            val cursor: Cursor? = context.contentResolver.query(uri, projection, whereClause, null, null)
            if (cursor != null) {
                // moveToFirst is false for an empty result, so no matching rows gives an empty
                // list.
                if (cursor.moveToFirst()) {
                    do {
                        val fullPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                        var title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE))

                        // A null or empty title falls back to the unknown string resource.
                        if (title == null || title.isEmpty()) {
                            title = context.getString(R.string.unknown)
                        }
                        // Each row's MediaStore _ID is passed first to LocalPhotoModel, ahead of
                        // path and title.
                        val mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))

                        output.add(LocalPhotoModel(mediaId, fullPath, title))


                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return output
    }
    override fun onPostExecute(result: List<LocalPhotoModel>) {
        super.onPostExecute(result)
        callback.onPhotosLoaded(result)
    }
}
