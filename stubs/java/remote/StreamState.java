// Stand-in for Firestore's stream states: not served here.
package remote;

public enum StreamState {
    Initial, Starting, Open, Healthy, Error, Backoff
}
