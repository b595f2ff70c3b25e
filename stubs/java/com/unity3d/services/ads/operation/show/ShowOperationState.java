// Stand-in for Unity Ads' show-operation state (c = its posted "show started" body): not served here.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public final String placementId;
    public final Listener listener;

    public ShowOperationState(String placementId, Listener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void c(ShowOperationState state) {
        if (state.listener != null) state.listener.onUnityAdsShowStart(state.placementId);
    }

    public interface Listener {
        void onUnityAdsShowStart(String placementId);
    }
}
