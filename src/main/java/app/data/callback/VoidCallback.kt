/*
 * Signals that a delete task has finished; it is called from onPostExecute on the main thread.
 */
package app.data.callback

interface VoidCallback {
    fun onComplete()
}
