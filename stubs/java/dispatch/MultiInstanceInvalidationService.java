// Stand-in for the state of Room's MultiInstanceInvalidationService that dispatch.InvalidationService reads
// (e = callback list, d = client names; internal to room-runtime): registered clients by id and name.
package dispatch;

import java.util.HashMap;
import java.util.Map;

import android.os.RemoteCallbackList;

public class MultiInstanceInvalidationService {
    public int maxClientId;
    public final Map<Integer, String> d = new HashMap<>();
    public final RemoteCallbackList<InvalidationCallback> e = new RemoteCallbackList<InvalidationCallback>() {
        @Override
        public void onCallbackDied(InvalidationCallback callback, Object cookie) {
            d.remove((Integer) cookie);
        }
    };
}
