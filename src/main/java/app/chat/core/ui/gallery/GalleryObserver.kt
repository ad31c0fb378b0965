package app.chat.core.ui.gallery

import androidx.lifecycle.Observer
import com.obtefen.fakechat.data.model.LocalPhotoModel
import com.obtefen.fakechat.ui.galery.GarleryFragment

/**
 * Puts each loaded photo list into the gallery: one section of photos (none when empty) and the
 * empty-state text when there is nothing to show.
 */
class GalleryObserver(private val fragment: GarleryFragment) : Observer<List<LocalPhotoModel>> {

    override fun onChanged(models: List<LocalPhotoModel>) {
        with(fragment) {
            // The fragment's list and the new section hold the same list, so a clicked position
            // indexes into photos.
            photos = models
            // Old sections are removed first, so repeated loads never stack sections.
            adapter.removeAllSections()
            if (models.isNotEmpty()) {
                adapter.addSection(GalleryAdapter(models).apply { clickListener = fragment })
            }
            adapter.notifyDataSetChanged()
            binding.setShowEmptyState(models.isEmpty())
        }
    }
}
