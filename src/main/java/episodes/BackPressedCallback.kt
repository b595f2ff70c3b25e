/*
 * Starts enabled and pops the fragment's navigation back stack on each back press.
 */
package episodes

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Back from the episode screen returns to the screen that opened it. */
class BackPressedCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // With nothing to pop it disables itself and re-dispatches, so the next callback or the
        // activity's default back handling takes over.
        if (!fragment.findNavController().popBackStack()) {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
