// Stand-in for the player event listener of the SDK's shaded ExoPlayer copy: not served here.
package player;

public interface PlayerEventListener {
    void onEvent();
}
