/*
 * Result of a black list load: onSuccess after parsing, onFailed otherwise.
 */
package app.listener

interface BlackListListener {
    fun onSuccess()
    fun onFailed()
}
