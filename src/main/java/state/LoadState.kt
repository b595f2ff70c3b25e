package state

/** DONE: the pending navigation has been taken or the screen is being left (utils.LoadState in EpisodeFragment). */
enum class LoadState { LOADING, DONE }
