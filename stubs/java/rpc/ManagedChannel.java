// Stand-in for gRPC's ManagedChannel (shutdownNow): not served here.
package rpc;

public class ManagedChannel {
    private volatile boolean shutdown;

    public ManagedChannel shutdownNow() {
        shutdown = true;
        return this;
    }
}
