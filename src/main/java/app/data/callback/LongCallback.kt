/*
 * Receives a Long: InsertAutoBotTask passes a row id, InsertAutoBotListTask passes 0.
 */
package app.data.callback

interface LongCallback {
    fun onResult(value: Long)
}
