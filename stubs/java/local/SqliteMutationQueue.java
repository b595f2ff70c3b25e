// Stand-in for Firestore's SQLite mutation queue of one user: not served here.
package local;

import java.util.ArrayList;
import java.util.List;

import auth.User;
import mutation.MutationBatch;

public class SqliteMutationQueue implements MutationQueue {
    public final User user;
    public final ArrayList<MutationBatch> batches = new ArrayList<>();
    public com.google.protobuf.i_2 lastStreamToken;

    public SqliteMutationQueue(User user) {
        this.user = user;
    }

    public void setLastStreamToken(com.google.protobuf.i_2 token) {
        lastStreamToken = token;
    }

    @Override
    public List<MutationBatch> getAllBatches() {
        return new ArrayList<>(batches);
    }
}
