// Stand-in for Firestore's "release target" transaction body: drops the target from the store. Not served here.
package local;

import java.util.function.Supplier;

public final class ReleaseTargetTask implements Supplier<Object> {
    private final LocalStore store;
    private final int targetId;

    public ReleaseTargetTask(LocalStore store, int targetId) {
        this.store = store;
        this.targetId = targetId;
    }

    @Override
    public Object get() {
        return store.targets.remove(targetId);
    }
}
