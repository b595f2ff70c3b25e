package app.video.navigation;

import com.quatetia.nakamanime2.ui.video.PlayerFragment;

import adapters.AdapterState;
import ui.ViewVisibility;

public final class PlayerVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final PlayerFragment playerFragment;

    public PlayerVisibilityListener(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        PlayerFragment playerFragment = this.playerFragment;
        if (visibility == 0) {
            androidx.lifecycle.MutableLiveData<AdapterState> videoVisibilityLiveData = playerFragment.getVideoViewModel().controlsVisibility;
            if (videoVisibilityLiveData.getValue() == AdapterState.GONE)
                videoVisibilityLiveData.setValue(AdapterState.VISIBLE);
        } else {
            ViewVisibility.apply(playerFragment.getActivity(), AdapterState.GONE);
            androidx.lifecycle.MutableLiveData<AdapterState> videoVisibilityLiveData = playerFragment.getVideoViewModel().controlsVisibility;
            if (videoVisibilityLiveData.getValue() == AdapterState.VISIBLE)
                videoVisibilityLiveData.setValue(AdapterState.GONE);
        }
    }
}
