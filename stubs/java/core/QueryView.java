// Stand-in for Firestore's QueryView (its target id): not served here.
package core;

public class QueryView {
    public final int targetId;

    public QueryView(int targetId) {
        this.targetId = targetId;
    }
}
