// Stand-in for the analytics collector of the SDK's shaded ExoPlayer copy (sends events to its listeners,
// which it can release): not served here.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector {
    public final Listeners listeners = new Listeners();

    public AnalyticsListener.EventTime currentEventTime() {
        return new AnalyticsListener.EventTime();
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventId, ListenerEvent event) {
        for (AnalyticsListener listener : listeners.snapshot()) event.invoke(listener, eventId);
    }

    public static final class Listeners {
        private final List<AnalyticsListener> list = new ArrayList<>();

        synchronized List<AnalyticsListener> snapshot() {
            return new ArrayList<>(list);
        }

        public synchronized void release() {
            list.clear();
        }
    }
}
