package app.video.navigation;

import com.quatetia.nakamanime2.ui.video.PlayerFragment;

import state.AdapterState;
import state.ViewVisibility;

public final class PlayerVisibilityListener implements com.google.android.exoplayer2.ui.b_2.d_2 {
    public final PlayerFragment playerFragment;

    public PlayerVisibilityListener(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final void i(int visibility) {
        PlayerFragment playerFragment = this.playerFragment;
        if (visibility == 0) {
            androidx.lifecycle.v_2<AdapterState> videoVisibilityLiveData = playerFragment.getVideoViewModel().controlsVisibility;
            if (videoVisibilityLiveData.d() == AdapterState.GONE)
                videoVisibilityLiveData.k(AdapterState.VISIBLE);
        } else {
            ViewVisibility.apply(playerFragment.getActivity(), AdapterState.GONE);
            androidx.lifecycle.v_2<AdapterState> videoVisibilityLiveData = playerFragment.getVideoViewModel().controlsVisibility;
            if (videoVisibilityLiveData.d() == AdapterState.VISIBLE)
                videoVisibilityLiveData.k(AdapterState.GONE);
        }
    }
}
