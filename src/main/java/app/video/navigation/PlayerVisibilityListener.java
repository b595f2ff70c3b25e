/*
 * Mirrors the player controls' show and hide events into the player view model's
 * controlsVisibility, so its observers can follow whether the controls are up.
 */
package app.video.navigation;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.quatetia.nakamanime2.ui.video.PlayerFragment;

import adapters.AdapterState;
import ui.ViewVisibility;

public final class PlayerVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final PlayerFragment playerFragment;

    public PlayerVisibilityListener(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Any value other than VISIBLE, INVISIBLE included, counts as hidden.
        if (visibility == View.VISIBLE) {
            MutableLiveData<AdapterState> controlsVisibility = playerFragment.getPlayerViewModel().controlsVisibility;
            // Writes only on a real switch between GONE and VISIBLE, since setValue notifies
            // observers even for an equal value; a null or any other state is left as is.
            if (controlsVisibility.getValue() == AdapterState.GONE)
                controlsVisibility.setValue(AdapterState.VISIBLE);
        } else {
            ViewVisibility.apply(playerFragment.getActivity(), AdapterState.GONE);
            MutableLiveData<AdapterState> controlsVisibility = playerFragment.getPlayerViewModel().controlsVisibility;
            if (controlsVisibility.getValue() == AdapterState.VISIBLE)
                controlsVisibility.setValue(AdapterState.GONE);
        }
    }
}
