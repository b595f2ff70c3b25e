// Stand-in for Firestore's remote document cache: not served here.
package local;

public class RemoteDocumentCache {
}
