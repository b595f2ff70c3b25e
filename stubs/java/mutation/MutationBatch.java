// Stand-in for Firestore's MutationBatch (the document keys it changes): not served here.
package mutation;

import java.util.Set;

public class MutationBatch {
    private final Set<Object> keys;

    public MutationBatch(Set<Object> keys) {
        this.keys = keys;
    }

    public Set<Object> getKeys() {
        return keys;
    }
}
