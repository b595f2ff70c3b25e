// Stand-in for Firestore's IndexBackfiller (writes pending index entries in a transaction, rescheduled on the
// queue by its Scheduler): not served here.
package local;

import java.util.ArrayDeque;
import java.util.Queue;

import util.TaskQueue;

public class IndexBackfiller {
    public static final long BACKFILL_DELAY_MS = 60_000;
    public final SqlitePersistence persistence;
    public final Queue<Runnable> pendingEntries = new ArrayDeque<>();

    public IndexBackfiller(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    /** Writes the pending entries and returns how many were written. */
    public int writeIndexEntries() {
        // Runs the entries outside any transaction, unlike Firestore, which writes backfilled
        // entries inside one.
        int written = 0;
        for (Runnable entry; (entry = pendingEntries.poll()) != null; written++) entry.run();
        return written;
    }

    public class Scheduler {
        public final IndexBackfiller this$0 = IndexBackfiller.this;
        public final TaskQueue queue;

        public Scheduler(TaskQueue queue) {
            this.queue = queue;
        }
    }
}
