// Stand-in for Firestore's FirestoreClient (its event manager): not served here.
package core;

public class QueryClient {
    public final EventManager eventManager;

    public QueryClient(EventManager eventManager) {
        this.eventManager = eventManager;
    }
}
