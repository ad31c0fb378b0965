package app.chat.core.ui.gallery

import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.callback.VoidCallback
import app.data.task.DeletePhotosTask
import app.data.task.LoadLocalPhotosTask
import app.data.task.PhotoRepository
import app.listener.PhotoListListener
import com.obtefen.fakechat.data.model.LocalPhotoModel

/**
 * The gallery's photos: the screenshots the media store holds under the app's folder.
 */
class GalleryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Loads and deletes go through this one repository.
     */
    private val repository = PhotoRepository(application)

    /** Set on the main thread each time a load finishes. */
    val photoList = MutableLiveData<List<LocalPhotoModel>>()

    fun loadPhotos() {
        // THREAD_POOL_EXECUTOR runs tasks in parallel, so a load and a delete may overlap in any
        // order.
        LoadLocalPhotosTask(repository, object : PhotoListListener {
            override fun onPhotosLoaded(data: List<LocalPhotoModel>) {
                photoList.value = data
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun deletePhotos(photos: List<LocalPhotoModel>, callback: VoidCallback) {
        // Nothing here reloads photoList after the delete.
        DeletePhotosTask(repository, photos, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
