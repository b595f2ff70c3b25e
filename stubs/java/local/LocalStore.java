// Stand-in for Firestore's LocalStore (persistence, mutation queue, targets): not served here.
package local;

import java.util.HashMap;
import java.util.Map;

public class LocalStore {
    public final SqlitePersistence persistence;
    public final SqliteMutationQueue mutationQueue;
    public final Map<Integer, Object> targets = new HashMap<>();

    public LocalStore(SqlitePersistence persistence, SqliteMutationQueue mutationQueue) {
        this.persistence = persistence;
        this.mutationQueue = mutationQueue;
    }
}
