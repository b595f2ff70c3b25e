// Stand-in for Firestore's AbstractStream state that the merged lambdas reach: not served here.
package remote;

import util.TaskQueue;

public class ManagedStream {
    public static final long HEALTHY_TIMEOUT_MS = 10_000;
    public final TaskQueue workerQueue;
    public final TaskQueue.TimerId healthTimerId;
    public final Listener listener;
    public StreamState state = StreamState.Initial;
    public TaskQueue.DelayedTask healthCheck;

    public ManagedStream(TaskQueue workerQueue, TaskQueue.TimerId healthTimerId, Listener listener) {
        this.workerQueue = workerQueue;
        this.healthTimerId = healthTimerId;
        this.listener = listener;
    }

    public boolean isOpen() {
        return state == StreamState.Open || state == StreamState.Healthy;
    }

    public interface Listener {
        void onOpen();
    }

    /** Receives the transport's callbacks for its stream. */
    public class StreamObserver {
        public final ManagedStream this$0 = ManagedStream.this;
    }
}
