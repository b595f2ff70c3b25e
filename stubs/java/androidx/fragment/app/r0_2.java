// Stand-in for androidx.fragment's package-private FragmentViewLifecycleOwner as androidx.activity.k_2 reaches it
// (its saved-state registry controller).
package androidx.fragment.app;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class r0_2 {
    public final SavedStateRegistryController mSavedStateRegistryController;

    public r0_2(SavedStateRegistryOwner owner) {
        mSavedStateRegistryController = SavedStateRegistryController.create(owner);
    }
}
