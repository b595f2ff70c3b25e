// Stand-in for androidx.fragment's package-private FragmentViewLifecycleOwner as androidx.activity.k_2 reaches it
// (h = its saved-state registry controller, b = performRestore).
package androidx.fragment.app;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class r0_2 {
    public final Controller h;

    public r0_2(SavedStateRegistryOwner owner) {
        h = new Controller(SavedStateRegistryController.create(owner));
    }

    public static final class Controller {
        private final SavedStateRegistryController controller;

        Controller(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void b(Bundle savedState) {
            controller.performRestore(savedState);
        }
    }
}
