// Stand-in for the SDK's guarded runner callbacks (errors go to the error callback): not served here.
package runner;

public final class GuardedRunner {
    public interface Callback {
    }

    public interface ErrorCallback extends Callback {
        void onError(Exception error);
    }
}
