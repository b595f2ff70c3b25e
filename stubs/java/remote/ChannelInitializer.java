// Stand-in for Firestore's channel set-up step (makes a new channel): not served here.
package remote;

import java.util.concurrent.Callable;

import rpc.ManagedChannel;

public final class ChannelInitializer implements Callable<ManagedChannel> {
    /**
     * Ignores the provider, unlike Firestore, which builds its gRPC channel there.
     */
    public ChannelInitializer(ChannelProvider provider) {
    }

    @Override
    public ManagedChannel call() {
        return new ManagedChannel();
    }
}
