// Stand-in for Firestore's overlay computation (LocalDocumentsView): records, for each document a pending
// mutation touches, its overlay in the cache. Not served here.
package local;

import java.util.Map;

import mutation.MutationBatch;

public class OverlayComputer {
    private final MutationQueue mutations;
    private final OverlayCache overlays;

    public OverlayComputer(DocumentStore documents, MutationQueue mutations, RemoteDocumentCache remote, OverlayCache overlays) {
        this.mutations = mutations;
        this.overlays = overlays;
    }

    public void computeOverlays(Map<Object, Object> docs) {
        for (MutationBatch batch : mutations.getAllBatches()) {
            for (Object key : batch.getKeys()) {
                // Stores the whole batch, unlike Firestore, which saves a mutation computed by
                // applying the batches.
                if (docs.containsKey(key)) overlays.overlays.put(key, batch);
            }
        }
    }
}
