/*
 * Keeps the first non-null servers path, writing only while the view model's serversCodePath is
 * still null.
 */
package app.ui.shared

class SetServersCodePathAction(
        private val viewModel: SharedViewModel,
        private val serversCodePath: String?
) {

    fun execute() {
        if (viewModel.serversCodePath.value == null && serversCodePath != null) {
            viewModel.serversCodePath.value = serversCodePath
        }
    }
}
