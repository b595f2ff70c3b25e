// Stand-in for an R8-merged analytics event of the SDK's shaded ExoPlayer copy (tells a listener one event):
// not served here.
package analytics;

public final class ListenerEvent {
    public final AnalyticsListener.EventTime eventTime;

    public ListenerEvent(AnalyticsListener.EventTime eventTime, int type) {
        this.eventTime = eventTime;
    }

    public void invoke(AnalyticsListener listener, int eventId) {
        listener.onEvent(eventTime, eventId);
    }
}
