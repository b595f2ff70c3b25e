// Stand-in for the player message of the SDK's shaded ExoPlayer copy (target, type, payload, processed
// state): not served here.
package playback;

public class QueuedMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    private boolean processed;

    public QueuedMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean delivered) {
        processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailureException;
    }
}
