// Stand-in for data-transport's upload worker (its event store): not served here.
package scheduling;

public class UploadWorker {
    public final EventStore store;

    public UploadWorker(EventStore store) {
        this.store = store;
    }

    public interface EventStore {
        /** Drops the events that are too old to send. */
        void cleanUp();
    }
}
