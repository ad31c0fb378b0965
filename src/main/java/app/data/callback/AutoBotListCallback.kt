/*
 * Receives a chat's auto bots, in script order, from LoadAutoBotsTask.
 */
package app.data.callback

import app.data.model.AutoBotModel

interface AutoBotListCallback {
    fun onResult(value: List<AutoBotModel>)
}
