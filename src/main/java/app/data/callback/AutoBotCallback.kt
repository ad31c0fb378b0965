/*
 * Receives one auto bot, or null when LoadFirstAutoBotTask finds no row.
 */
package app.data.callback

import app.data.model.AutoBotModel

interface AutoBotCallback {
    fun onResult(value: AutoBotModel?)
}
