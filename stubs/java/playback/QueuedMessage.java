// Stand-in for the player message of the SDK's shaded ExoPlayer copy (target, type, payload): not served here.
package playback;

public class QueuedMessage {
    public final Target target;
    public final int type;
    public final Object payload;

    public QueuedMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Records nothing, unlike ExoPlayer, which marks the message processed and wakes waiting
     * threads.
     */
    public void markAsProcessed(boolean delivered) {
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailureException;
    }
}
