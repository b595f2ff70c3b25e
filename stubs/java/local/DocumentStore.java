// Stand-in for Firestore's stored documents by key: not served here.
package local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DocumentStore {
    public final Map<Object, Object> documents = new HashMap<>();

    public Map<Object, Object> getAll(Set<?> keys) {
        Map<Object, Object> found = new HashMap<>();
        for (Object key : keys) if (documents.containsKey(key)) found.put(key, documents.get(key));
        return found;
    }
}
