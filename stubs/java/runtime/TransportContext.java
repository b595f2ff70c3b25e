// Stand-in for data-transport's TransportContext (backend name and priority): not served here.
package runtime;

import transport.Priority;

public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContext withPriority(Priority newPriority) {
        return new TransportContext(backendName, newPriority);
    }
}
