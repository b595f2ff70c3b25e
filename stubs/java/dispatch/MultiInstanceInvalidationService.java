// Stand-in for the state of Room's MultiInstanceInvalidationService that dispatch.InvalidationService reads
// (internal to room-runtime): registered clients by id and name.
package dispatch;

import java.util.HashMap;
import java.util.Map;

import android.os.RemoteCallbackList;

public class MultiInstanceInvalidationService {
    public int maxClientId;
    public final Map<Integer, String> clientNames = new HashMap<>();
    public final RemoteCallbackList<InvalidationCallback> callbackList = new RemoteCallbackList<InvalidationCallback>() {
        @Override
        public void onCallbackDied(InvalidationCallback callback, Object cookie) {
            clientNames.remove((Integer) cookie);
        }
    };
}
