// Stand-in for data-transport's TransportContext (keeps no backend or priority here): not served here.
package runtime;

import transport.Priority;

public final class TransportContext {
    /**
     * Ignores the priority and returns the same context, unlike data-transport, which returns a
     * copy with the new priority.
     */
    public TransportContext withPriority(Priority newPriority) {
        return this;
    }
}
