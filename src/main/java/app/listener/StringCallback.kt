/*
 * Receives a String value through onResponse.
 */
package app.listener

interface StringCallback {
    fun onResponse(value: String)
}
