/*
 * Tracking event names whose toString returns the label string, not the constant name.
 */
package tracking;

public enum TrackingEvent {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String label;
    TrackingEvent(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
