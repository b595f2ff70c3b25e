// Stand-in for the media period of the SDK's shaded ExoPlayer copy and its callback: not served here.
package source;

public interface MediaPeriod {
    interface Callback {
        void onContinueLoadingRequested(MediaPeriod source);
    }
}
