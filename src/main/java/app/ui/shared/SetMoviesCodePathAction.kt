/*
 * Sets the view model's movies path once: a later or null path leaves an already stored value
 * alone.
 */
package app.ui.shared

class SetMoviesCodePathAction(
        private val viewModel: SharedViewModel,
        private val moviesCodePath: String?
) {

    fun execute() {
        if (viewModel.moviesCodePath.value == null && moviesCodePath != null) {
            viewModel.moviesCodePath.value = moviesCodePath
        }
    }
}
