/*
 * Receives the selected index as an Int.
 */
package app.listener

interface IndexListener {
    fun onIndexSelected(index: Int)
}
