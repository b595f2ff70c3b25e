// Stand-in for the SDK's listener list (sends an event to each listener): not served here.
package util;

import java.util.ArrayList;
import java.util.List;

public class ListenerList {
    private final List<Object> listeners = new ArrayList<>();

    public interface Event {
        void invoke(Object listener);
    }

    public synchronized void add(Object listener) {
        listeners.add(listener);
    }

    public void send(Event event) {
        List<Object> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Object listener : copy) event.invoke(listener);
    }
}
