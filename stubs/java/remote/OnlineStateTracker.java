// Stand-in for Firestore's OnlineStateTracker: not served here. Logs the offline warning and keeps the state.
package remote;

import android.util.Log;

import core.OnlineState;
import util.TaskQueue;

public class OnlineStateTracker {
    public OnlineState state = OnlineState.UNKNOWN;
    public TaskQueue.DelayedTask onlineStateTimer;

    public void logOfflineWarning(String reason) {
        Log.w("OnlineStateTracker", "Could not reach the backend. " + reason);
    }

    public void setState(OnlineState newState) {
        // Only stores the state, unlike Firestore, which also notifies its callback when the state
        // changes.
        state = newState;
    }
}
