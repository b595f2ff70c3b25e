// Stand-in for Firebase Sessions' SessionEvent: not served here.
package sessions;

public class SessionEvent {
    public final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
