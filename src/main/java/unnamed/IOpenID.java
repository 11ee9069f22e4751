/*
 * Binder interface for fetching an identifier string from another process. asInterface returns the
 * local object when the binder lives in the same process, and otherwise wraps the binder in
 * OpenIdProxy. OpenIdProxy's getOpenId packs three strings into a synchronous transaction and
 * reads one string back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {
 
    public static abstract class OpenIdStub extends Binder implements IOpenID {
 
        /**
         * A null binder yields null rather than a proxy.
         */
        public static IOpenID asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenID) {
                return (IOpenID) iInterface;
            }
            return new OpenIdProxy(binder);
        }
 
        public static class OpenIdProxy implements IOpenID {
 
            public IBinder remote;
 
            public OpenIdProxy(IBinder binder) {
                this.remote = binder;
            }
 
            public String getOpenId(String paramString1, String paramString2,
                                    String paramString3) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(paramString1);
                    _data.writeString(paramString2);
                    _data.writeString(paramString3);
                    // Flags value 0 makes the call synchronous, so it blocks until the reply
                    // arrives. readException then rethrows any exception sent back before the
                    // result string is read.
                    remote.transact(FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    _reply.readException();
                    String result = _reply.readString();
                    return result;
                } finally {
                    // Both parcels are taken from a pool and returned in finally, even when the
                    // transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
 
            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
