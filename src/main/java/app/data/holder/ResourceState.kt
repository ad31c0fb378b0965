package app.data.holder

/** The state of a load, as the screens observe it. */
class ResourceState(val loadState: LoadState)

/**
 * A ResourceState holds only one of these four values, with no data or error.
 */
enum class LoadState { IDLE, LOADING, SUCCESS, ERROR }
