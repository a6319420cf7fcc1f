// Stand-in for the Sagemcom set-top box's AIDL interface (com.sagemcom.teco_aidl_flow, a vendor
// service, not served): the members the app calls, over a plain binder proxy.
package com.sagemcom.teco_aidl_flow;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHardwareInfoAidl extends IInterface {
    String DESCRIPTOR = "com.sagemcom.teco_aidl_flow.IHardwareInfoAidl";

    String getMac() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    String getChipId() throws RemoteException;

    /**
     * This Stub never calls attachInterface and has no onTransact, so asInterface wraps even a
     * local subclass in a Proxy and its transactions reach none of its methods, unlike a standard
     * AIDL Stub, which returns itself and dispatches each code.
     */
    abstract class Stub extends Binder implements IHardwareInfoAidl {
        static final int TRANSACTION_getMac = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getSerialNumber = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getChipId = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static IHardwareInfoAidl asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IHardwareInfoAidl) return (IHardwareInfoAidl) local;
            return new Proxy(obj);
        }

        private static class Proxy implements IHardwareInfoAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private String call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getMac() throws RemoteException {
                return call(TRANSACTION_getMac);
            }

            @Override
            public String getSerialNumber() throws RemoteException {
                return call(TRANSACTION_getSerialNumber);
            }

            @Override
            public String getChipId() throws RemoteException {
                return call(TRANSACTION_getChipId);
            }
        }
    }
}
