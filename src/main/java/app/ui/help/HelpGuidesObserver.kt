/*
 * Reacts to each new guide list by copying it into the fragment's guides list and rebuilding the
 * fragment's sectioned adapter with a single GuideAdapter section, whose clicks go back to the
 * fragment. An empty list is ignored, so the previous content stays.
 */
package app.ui.help

import androidx.lifecycle.Observer
import app.ui.help.adapter.GuideAdapter
import com.obtefen.fakechat.data.model.help.GuideModel
import com.obtefen.fakechat.ui.help.HelpFragment

class HelpGuidesObserver constructor(
        private val fragment: HelpFragment
) : Observer<List<GuideModel>> {

    override fun onChanged(models: List<GuideModel>) {
        if (models != null && models.isNotEmpty()) {
            with(fragment) {
                val guideModels = guides!!
                guideModels.clear()
                guideModels.addAll(models)

                // The section shares the same list instance, so the clear and refill above is what
                // it displays.
                val adapter = GuideAdapter(mainActivity, guideModels).apply {
                    clickListener = fragment
                }
                // Each non-empty update replaces the earlier section, so the guides are listed once.
                fragment.adapter.removeAllSections()
                fragment.adapter.addSection(adapter)
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
