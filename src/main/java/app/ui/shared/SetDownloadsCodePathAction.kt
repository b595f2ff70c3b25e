/*
 * Stores a downloads path in the view model only when none is set yet and the given one isn't
 * null.
 */
package app.ui.shared

class SetDownloadsCodePathAction(
        private val viewModel: SharedViewModel,
        private val downloadsCodePath: String?
) {

    fun execute() {
        if (viewModel.downloadsCodePath.value == null && downloadsCodePath != null) {
            viewModel.downloadsCodePath.value = downloadsCodePath
        }
    }
}
