/*
 * Defines the Binder contract that lets separate processes register for and share database table
 * invalidations. On the calling side, Proxy writes each call into a Parcel and transacts it. On
 * the receiving side, Stub.onTransact reads the same fields in the same order and dispatches to
 * the implementation. Register returns an int client id and broadcast is one-way with no reply.
 * Unregister has no interface method; onTransact handles it directly against the owning service's
 * callbackList and clientNames.
 */
package dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    void broadcastInvalidation(String[] tables, int clientId) throws RemoteException;
    int register(InvalidationCallback callback, String name) throws RemoteException;

    abstract class Stub extends Binder implements InvalidationService {
        /**
         * Proxy writes this as the interface token and onTransact checks it, so both ends must use
         * exactly this string or enforceInterface throws SecurityException.
         */
        private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";
        /**
         * These codes must stay identical on both ends, and they sit at the start of the call
         * range that begins at FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_REGISTER = 1;
        static final int TRANSACTION_UNREGISTER = 2;
        static final int TRANSACTION_BROADCAST = 3;

        public static final class Proxy implements InvalidationService {

            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int register(InvalidationCallback callback, String name) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // The token, callback binder and name are written in the order onTransact
                    // reads them.
                    obtain.writeStrongInterface(callback);
                    obtain.writeString(name);
                    remote.transact(TRANSACTION_REGISTER, obtain, obtain2, 0);
                    // Rethrows any exception the remote side recorded, before the client id is
                    // read.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void broadcastInvalidation(String[] params, int clientId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(clientId);
                    obtain.writeStringArray(params);
                    // FLAG_ONEWAY makes the call return without waiting, so there is no reply
                    // parcel and remote failures are not reported back.
                    remote.transact(TRANSACTION_BROADCAST, obtain, null, IBinder.FLAG_ONEWAY);
                } finally {
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object for callers
            // in the same process, which skips marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                parcel.enforceInterface(DESCRIPTOR);
            }
            // The interface query code lies outside the call range, so it gets the descriptor as
            // its answer without a token check.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_REGISTER:
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    InvalidationCallback callback = null;
                    if (readStrongBinder != null) {
                        // A callback in this process is used directly, a remote one is wrapped in
                        // a proxy, and a null binder gives a null callback.
                        IInterface localInterface = readStrongBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                        if (localInterface instanceof InvalidationCallback) {
                            callback = (InvalidationCallback) localInterface;
                        } else {
                            callback = new InvalidationCallback.Stub.Proxy(readStrongBinder);
                        }
                    }
                    String readString = parcel.readString();
                    int register = register(callback, readString);
                    parcel2.writeNoException();
                    parcel2.writeInt(register);
                    return true;
                case TRANSACTION_UNREGISTER:
                    IBinder readStrongBinder2 = parcel.readStrongBinder();
                    InvalidationCallback callback2 = null;
                    if (readStrongBinder2 != null) {
                        IInterface localInterface2 = readStrongBinder2.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                        if (localInterface2 instanceof InvalidationCallback) {
                            callback2 = (InvalidationCallback) localInterface2;
                        } else {
                            callback2 = new InvalidationCallback.Stub.Proxy(readStrongBinder2);
                        }
                    }
                    int readInt = parcel.readInt();
                    // Unregistering assumes this Stub is a MultiInstanceInvalidationBinder and
                    // works on its service's state directly. The lock makes callbackList and
                    // clientNames change together.
                    MultiInstanceInvalidationBinder binder = (MultiInstanceInvalidationBinder) this;
                    MultiInstanceInvalidationService service = binder.this$0;
                    synchronized (service.callbackList) {
                        service.callbackList.unregister(callback2);
                        service.clientNames.remove(Integer.valueOf(readInt));
                    }
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_BROADCAST:
                    int readInt2 = parcel.readInt();
                    String[] createStringArray = parcel.createStringArray();
                    // No reply is written, which matches the one-way call from Proxy.
                    broadcastInvalidation(createStringArray, readInt2);
                    return true;
                default:
                    return super.onTransact(code, parcel, parcel2, flags);
            }
        }
    }
}
