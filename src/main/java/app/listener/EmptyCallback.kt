/*
 * Callback with a single no-argument method, onDone.
 */
package app.listener

interface EmptyCallback {
    fun onDone()
}
