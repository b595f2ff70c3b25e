// Stand-in for Lottie's LottieTask state (its result and listeners are private in Lottie) as
// androidx.activity.m_2 reaches it.
package lottie;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResultTask {
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
    public volatile TaskResult result;

    public synchronized void notifySuccessListeners(Object value) {
        for (ResultListener listener : new ArrayList<>(successListeners)) listener.onResult(value);
    }
}
