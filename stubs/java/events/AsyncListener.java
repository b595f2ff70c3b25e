// Stand-in for Firestore's AsyncEventListener (drops events once muted): not served here.
package events;

import com.google.firebase.firestore.b_2;

public class AsyncListener {
    public final Delegate delegate;
    public volatile boolean muted;

    public AsyncListener(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void onEvent(Object value, b_2 error);
    }
}
