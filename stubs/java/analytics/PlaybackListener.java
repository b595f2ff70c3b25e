// Stand-in for the analytics listener of AppLovin's shaded ExoPlayer copy, in the R8-reduced form
// androidx.activity.s_2 / t_2 call (events without their data): not served here.
package analytics;

public interface PlaybackListener {
    void onVideoDecoderInitialized();

    void onDecoderInitialized();

    void onDecoderReady();

    void onVolumeChanged();
}
