/*
 * Receives one auto bot after it has been loaded.
 */
package app.listener

import app.data.model.AutoBotModel

interface AutoBotListener {
    fun onAutoBotLoaded(model: AutoBotModel)
}
