// Stand-in for the progressive media period of the SDK's shaded ExoPlayer copy (released flag, callback):
// not served here.
package source;

public class LoadingMediaPeriod implements MediaPeriod {
    public final MediaPeriod.Callback callback;
    public boolean released;

    public LoadingMediaPeriod(MediaPeriod.Callback callback) {
        this.callback = callback;
    }
}
