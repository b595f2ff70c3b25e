// Stand-in for Firestore's SQLite mutation queue of one user (keeps no stream token): not served here.
package local;

import java.util.ArrayList;
import java.util.List;

import mutation.MutationBatch;

public class SqliteMutationQueue implements MutationQueue {
    public final ArrayList<MutationBatch> batches = new ArrayList<>();

    /**
     * Discards the token, unlike Firestore's queue, which saves it to its database.
     */
    public void setLastStreamToken(com.google.protobuf.ByteString token) {
    }

    @Override
    public List<MutationBatch> getAllBatches() {
        return new ArrayList<>(batches);
    }
}
