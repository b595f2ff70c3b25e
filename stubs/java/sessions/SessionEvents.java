// Stand-in for Firebase Sessions' event encoder (JSON): not served here.
package sessions;

import encoders.DataEncoder;

public final class SessionEvents {
    /**
     * Writes only the session id, unlike the Firebase Sessions encoder, which writes every field
     * of the event.
     */
    public static final DataEncoder SESSION_EVENT_ENCODER = (value, writer) ->
            writer.write("{\"sessionId\":" + org.json.JSONObject.quote(((SessionEvent) value).sessionId) + "}");
}
