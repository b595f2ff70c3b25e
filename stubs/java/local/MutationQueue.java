// Stand-in for Firestore's mutation queue: not served here.
package local;

import java.util.List;

import mutation.MutationBatch;

public interface MutationQueue {
    List<MutationBatch> getAllBatches();
}
