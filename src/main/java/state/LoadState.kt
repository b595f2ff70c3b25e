package state

/** Whether a pending navigation/load has been handled (DONE) or is still waiting (LOADING). */
enum class LoadState { LOADING, DONE }
