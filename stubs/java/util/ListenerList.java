// Stand-in for the SDK's listener list event (sent to each listener): not served here.
package util;

public final class ListenerList {
    public interface Event {
        void invoke(Object listener);
    }
}
