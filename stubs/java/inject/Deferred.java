// Stand-in for Firebase components' Deferred handler (gets the provider once available): not served here.
package inject;

public final class Deferred {
    public interface DeferredHandler {
        void handle(Provider provider);
    }
}
