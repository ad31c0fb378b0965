/*
 * Open holder for one ViewModel reference, which stays null until something assigns it.
 */
package app.data.holder

import androidx.lifecycle.ViewModel

open class ViewModelHolder {
    var viewModel: ViewModel? = null
}
