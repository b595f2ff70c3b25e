// Stand-in for the playback exception of the SDK's shaded ExoPlayer copy: not served here.
package playback;

public class PlaybackFailureException extends Exception {
    public PlaybackFailureException(String message) {
        super(message);
    }
}
