// Stand-in for Firestore's QueryListener (its query): not served here.
package core;

public class QueryListener {
    public final Query query;

    public QueryListener(Query query) {
        this.query = query;
    }
}
