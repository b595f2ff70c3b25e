/*
 * Copies a non-null max position into the view model, overwriting any existing value.
 */
package app.ui.shared

class SetMaxPositionAction(
    private val maxPosition: Int?,
    private val viewModel: SharedViewModel
) {
    fun execute() {
        maxPosition?.let { viewModel.maxPosition.value = it }
    }
}
