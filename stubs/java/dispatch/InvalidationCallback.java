// Stand-in for Room's IMultiInstanceInvalidationCallback (AIDL) as dispatch.InvalidationService names it
// (its Stub.Proxy is private in room-runtime): one-way "tables invalidated" calls over a binder.
package dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;

    /**
     * Unlike the AIDL-generated Stub, this stub has no static asInterface. A caller must wrap a
     * binder with new Proxy(binder) itself, even when the binder is in the same process and a
     * local object could be used.
     */
    abstract class Stub extends Binder implements InvalidationCallback {
        static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            onInvalidation(data.createStringArray());
            return true;
        }

        public static final class Proxy implements InvalidationCallback {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onInvalidation(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(tables);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
