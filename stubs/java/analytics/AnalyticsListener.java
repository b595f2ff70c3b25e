// Stand-in for the analytics listener of the SDK's shaded ExoPlayer copy as dispatch.SwitchRunnable uses it
// (events by id with their EventTime): not served here.
package analytics;

public interface AnalyticsListener {
    void onEvent(EventTime eventTime, int eventId);

    final class EventTime {
    }
}
