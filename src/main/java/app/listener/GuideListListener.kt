/*
 * Receives the list of guide models once they are loaded.
 */
package app.listener

import com.obtefen.fakechat.data.model.help.GuideModel

interface GuideListListener {
    fun onGuidesLoaded(data: List<GuideModel>)
}
