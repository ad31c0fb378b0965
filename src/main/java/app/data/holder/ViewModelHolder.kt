package app.data.holder

import o.c0

/**
 * Base for holders whose viewModel is assigned later and may be null.
 */
open class ViewModelHolder {
    var viewModel: c0? = null
}
