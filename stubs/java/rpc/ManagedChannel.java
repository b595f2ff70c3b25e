// Stand-in for gRPC's ManagedChannel (shutdownNow): not served here.
package rpc;

public class ManagedChannel {
    /**
     * Returns itself without cancelling any calls, unlike gRPC, whose shutdownNow cancels calls
     * still in progress.
     */
    public ManagedChannel shutdownNow() {
        return this;
    }
}
