/*
 * Writes the given path into the view model's selectedServersPath only when that is still null and
 * the path isn't null.
 */
package app.ui.shared

class SetSelectableServersPathAction(
        private val viewModel: SharedViewModel,
        private val selectableServersPath: String?
) {

    fun execute() {
        if (viewModel.selectedServersPath.value == null && selectableServersPath != null) {
            viewModel.selectedServersPath.value = selectableServersPath
        }
    }
}
