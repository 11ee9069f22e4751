/*
 * Binder interface with two remote calls, getId and isSupported. Stub.asInterface turns an IBinder
 * into an IDeviceIdService: either the object already living in this process, or a Proxy that puts
 * each call into Parcels and sends it with transact.
 */
package unnamed;

public interface IDeviceIdService extends android.os.IInterface {

    public static abstract class Stub extends android.os.Binder implements IDeviceIdService {

        /**
         * A null binder gives null. An object that queryLocalInterface finds under DESCRIPTOR is
         * used directly; any other binder is wrapped in a new Proxy.
         */
        public static IDeviceIdService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDeviceIdService))) {
                return ((IDeviceIdService) iin);
            }
            return new IDeviceIdService.Stub.Proxy(obj);
        }

        private static class Proxy implements IDeviceIdService {

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Writes the interface token and makes a synchronous call (flags 0). readException
             * rethrows any exception the remote side reported, and then the string is read. Both
             * Parcels are recycled in finally, even when the call fails.
             */
            @Override public String getId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public boolean isSupported() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isSupported, _data, _reply, 0);
                    _reply.readException();
                    // The boolean travels as an int, and any nonzero value means true.
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            private android.os.IBinder remote;
        }

        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

        static final int TRANSACTION_getId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * These codes must match the remote side's numbering; isSupported uses offset 2.
         */
        static final int TRANSACTION_isSupported = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    String getId() throws android.os.RemoteException;

    boolean isSupported() throws android.os.RemoteException;
}
