// Stand-in for Firestore's ThrottledForwardingExecutor (a semaphore bounds the running tasks): not served here.
package support;

import java.util.concurrent.Semaphore;

public class ThrottledExecutor {
    public final Semaphore semaphore;

    /**
     * Takes no underlying executor and runs nothing, unlike Firestore's, which forwards tasks to
     * one.
     */
    public ThrottledExecutor(int maximumConcurrency) {
        semaphore = new Semaphore(maximumConcurrency);
    }
}
