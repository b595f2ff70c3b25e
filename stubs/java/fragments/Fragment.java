// Stand-in for the package-private state of androidx.fragment's Fragment that androidx.activity.k_2 reads
// (its view lifecycle owner and the saved view-registry state): not reachable outside androidx.fragment.
package fragments;

import android.os.Bundle;

import androidx.fragment.app.r0_2;

public class Fragment extends androidx.fragment.app.Fragment {
    public r0_2 mViewLifecycleOwner;
    public Bundle mSavedViewRegistryState;
}
