// Stand-in for Firestore's background executor: not served here.
package support;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    /**
     * Unbounded here, unlike Firestore's background executor, which caps how many tasks run at
     * once.
     */
    public static final Executor BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Firestore background");
        t.setDaemon(true);
        return t;
    });
}
