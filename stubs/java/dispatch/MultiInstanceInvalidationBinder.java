// Stand-in for the binder of Room's MultiInstanceInvalidationService (an anonymous class in room-runtime):
// registers clients under new ids and passes an invalidation to the other clients of the same database.
package dispatch;

import android.os.RemoteException;

public class MultiInstanceInvalidationBinder extends InvalidationService.Stub {
    public final MultiInstanceInvalidationService this$0;

    public MultiInstanceInvalidationBinder(MultiInstanceInvalidationService service) {
        this$0 = service;
    }

    @Override
    public int register(InvalidationCallback callback, String name) {
        if (name == null) return 0;
        synchronized (this$0.callbackList) {
            int id = ++this$0.maxClientId;
            if (!this$0.callbackList.register(callback, id)) {
                this$0.maxClientId--;
                return 0;
            }
            this$0.clientNames.put(id, name);
            return id;
        }
    }

    @Override
    public void broadcastInvalidation(String[] tables, int clientId) {
        synchronized (this$0.callbackList) {
            String name = this$0.clientNames.get(clientId);
            // Returns without logging, unlike Room, which logs a warning for an unknown client
            // here and for each failed callback below.
            if (name == null) return;
            int count = this$0.callbackList.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    Integer other = (Integer) this$0.callbackList.getBroadcastCookie(i);
                    if (other != clientId && name.equals(this$0.clientNames.get(other))) {
                        try {
                            this$0.callbackList.getBroadcastItem(i).onInvalidation(tables);
                        } catch (RemoteException ignored) {
                            // a dead client is dropped by the callback list
                        }
                    }
                }
            } finally {
                this$0.callbackList.finishBroadcast();
            }
        }
    }
}
