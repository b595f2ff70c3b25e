// Stand-in for Firestore's remote document cache: not served here.
package local;

public class RemoteDocumentCache {
    public final DocumentStore store;

    public RemoteDocumentCache(DocumentStore store) {
        this.store = store;
    }
}
