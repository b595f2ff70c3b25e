// Stand-in for Firestore's GrpcCallProvider (the task that yields its channel): not served here.
package remote;

import com.google.android.gms.tasks.Task;

import rpc.ManagedChannel;

public class ChannelProvider {
    public Task<ManagedChannel> channelTask;
}
