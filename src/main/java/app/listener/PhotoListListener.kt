/*
 * Receives the list of local photo models once they are loaded.
 */
package app.listener

import com.obtefen.fakechat.data.model.LocalPhotoModel

interface PhotoListListener {
    fun onPhotosLoaded(data: List<LocalPhotoModel>)
}
