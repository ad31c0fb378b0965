/*
 * Pushes each loaded guide list into HelpViewModel.guides; assigning value requires the main
 * thread.
 */
package app.ui.help

import app.listener.GuideListListener
import com.obtefen.fakechat.data.model.help.GuideModel

class GuideResultListener constructor(
    val viewModel: HelpViewModel
) : GuideListListener {

    override fun onGuidesLoaded(result: List<GuideModel>) {
        viewModel.guides.value = result
    }
}
