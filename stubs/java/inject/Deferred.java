// Stand-in for Firebase components' Deferred (hands its provider to a handler once available): not served here.
package inject;

public final class Deferred {
    private Provider provider;
    private DeferredHandler pending;

    public interface DeferredHandler {
        void handle(Provider provider);
    }

    public void whenAvailable(DeferredHandler handler) {
        Provider ready;
        synchronized (this) {
            ready = provider;
            if (ready == null) pending = handler;
        }
        if (ready != null) handler.handle(ready);
    }

    public void provide(Provider value) {
        DeferredHandler handler;
        synchronized (this) {
            provider = value;
            handler = pending;
            pending = null;
        }
        if (handler != null) handler.handle(value);
    }
}
