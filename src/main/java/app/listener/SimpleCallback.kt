/*
 * Completion callback with no arguments, the same shape as VoidCallback.
 */
package app.listener

interface SimpleCallback {
    fun onComplete()
}
