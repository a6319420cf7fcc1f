/*
 * Binder IPC interface for querying device identifiers and platform parameters and for reading and
 * setting an enabled state, a pre-lock state with its time, and a disable message. Stub is the
 * receiving side: onTransact checks the interface token, reads arguments from the incoming Parcel
 * in a fixed order, calls the matching method on the subclass, and writes a no-exception header
 * and the result. Proxy is the calling side and writes the same token, arguments and transaction
 * code, then reads the header and result back. Default implements every method with null, false, 0
 * or nothing.
 */
package tv.obbetia.platform.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceInfoInterface extends IInterface
{
    /**
     * Interface token used three ways. Proxy writes it first into every request, Stub's
     * enforceInterface checks it, and attachInterface and queryLocalInterface use it as the lookup
     * key, so both processes must use the identical string.
     */
    static final String DESCRIPTOR = "tv.obbetia.platform.device.DeviceInfoInterface";
    @Deprecated
    public String getChipId() throws RemoteException;

    public String getMAC() throws RemoteException;

    public String getSerialNumber() throws RemoteException;

    public String getPlatParameter(String parameterName) throws RemoteException;

    public void setDeviceEnabled(boolean enabled) throws RemoteException;

    public boolean isDeviceEnabled() throws RemoteException;

    /**
     * A call separate from setDeviceEnabled, with its own transaction code, carrying an extra info
     * string after the flag.
     */
    public void setDeviceEnable(boolean enable,
                                String info) throws RemoteException;
    /**
     * dateTime travels as a Parcel long after the flag, and getDevicePreLockDateTime returns a
     * long through the same channel.
     */
    public void setDevicePreLockState(boolean preLock, long dateTime) throws RemoteException;

    public boolean isDevicePreLockState() throws RemoteException;

    public long getDevicePreLockDateTime() throws RemoteException;

    public String getDisableMessage() throws RemoteException;

    abstract class Stub extends Binder implements DeviceInfoInterface
    {
        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION: 0 to 6 here and 7
         * to 10 at the end of Stub. The process on the other end of the binder must use the same
         * numbering, so reordering or inserting codes changes which method a call reaches.
         */
        static final int TRANSACTION_getChipId = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getMAC = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getSerialNumber = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getPlatParameter = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setDeviceEnabled = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isDeviceEnabled = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setDeviceEnable = (IBinder.FIRST_CALL_TRANSACTION + 6);
        /**
         * attachInterface records this object under DESCRIPTOR, which lets queryLocalInterface in
         * asInterface return it directly to callers in the same process.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * Returns null for a null binder. It returns the local object itself when the binder is a
         * local Stub implementing this interface, and otherwise a new Proxy that forwards every
         * call over the binder.
         */
        public static DeviceInfoInterface asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DeviceInfoInterface)))
            {
                return (DeviceInfoInterface)iin;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry the token written by Proxy. enforceInterface
            // reads it and throws SecurityException when it differs from DESCRIPTOR, so a
            // mismatched caller never reaches the switch.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            boolean result = true;
            // INTERFACE_TRANSACTION is the system query for the descriptor and is answered in the
            // else branch; every other code goes through the switch.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                boolean _result;
                switch (code) {
                    case TRANSACTION_getChipId:
                        String chipId = this.getChipId();
                        // writeNoException must precede the payload, because Proxy calls
                        // readException before reading the value.
                        reply.writeNoException();
                        reply.writeString(chipId);
                        break;
                    case TRANSACTION_getMAC:
                        String mac = this.getMAC();
                        reply.writeNoException();
                        reply.writeString(mac);
                        break;
                    case TRANSACTION_getSerialNumber:
                        String serialNumber = this.getSerialNumber();
                        reply.writeNoException();
                        reply.writeString(serialNumber);
                        break;
                    case TRANSACTION_getPlatParameter:
                        String parameterName = data.readString();
                        String platParameter = this.getPlatParameter(parameterName);
                        reply.writeNoException();
                        reply.writeString(platParameter);
                        break;
                    case TRANSACTION_setDeviceEnabled:
                        boolean enabled = false;
                        // Booleans cross as ints: Proxy writes 1 or 0, and any nonzero value reads
                        // as true.
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        this.setDeviceEnabled(enabled);
                        reply.writeNoException();
                        break;
                    case TRANSACTION_isDeviceEnabled:
                        _result = this.isDeviceEnabled();
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        break;
                    case TRANSACTION_setDeviceEnable:
                        boolean enable = false;
                        if (data.readInt() != 0) {
                            enable = true;
                        }
                        // Arguments are read in the order Proxy wrote them: flag int, then info
                        // string.
                        String info = data.readString();
                        this.setDeviceEnable(enable, info);
                        reply.writeNoException();
                        break;
                    case TRANSACTION_setDevicePreLockState:
                        boolean preLockState = false;
                        if (data.readInt() != 0) {
                            preLockState = true;
                        }
                        // Same order rule: the flag int comes before the long, and swapping the
                        // reads would misparse both values.
                        long dateTime = data.readLong();
                        this.setDevicePreLockState(preLockState, dateTime);
                        reply.writeNoException();
                        break;
                    case TRANSACTION_isDevicePreLockState:
                        _result = this.isDevicePreLockState();
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        break;
                    case TRANSACTION_getDevicePreLockDateTime:
                        long preLockDateTime = this.getDevicePreLockDateTime();
                        reply.writeNoException();
                        reply.writeLong(preLockDateTime);
                        break;
                    case TRANSACTION_getDisableMessage:
                        String disableMessage = this.getDisableMessage();
                        reply.writeNoException();
                        reply.writeString(disableMessage);
                        break;
                    default:
                        // Codes this interface does not define go to Binder's own handling, whose
                        // answer becomes the return value. result stays true for every code
                        // handled here.
                        result = super.onTransact(code, data, reply, flags);
                        break;
                }
            } else {
                reply.writeString(DESCRIPTOR);
            }
            return result;
        }

        /**
         * Stub is itself the Binder, so the object handed to other processes is this instance.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Calling-side implementation used when the binder is remote. Each method obtains a
         * request and a reply Parcel, writes the token and arguments, and calls transact with
         * flags 0 so it waits for the reply. It then reads the exception header and any result,
         * and recycles both parcels in finally so they return to the pool even when transact or
         * readException throws.
         */
        private static class Proxy implements DeviceInfoInterface
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                // Returns the wrapped remote binder, not this proxy.
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Deprecated
            public String getChipId() throws RemoteException
            {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);

                    // Flags 0 make this a two-way call; failures of the binder connection surface
                    // as RemoteException.
                    this.mRemote.transact(Stub.TRANSACTION_getChipId, _data, _reply, 0);

                    // readException rethrows an exception the remote side recorded in the reply.
                    // Otherwise it consumes the header written by writeNoException, leaving the
                    // string next.
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public String getMAC() throws RemoteException
            {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);

                    this.mRemote.transact(Stub.TRANSACTION_getMAC, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public String getSerialNumber() throws RemoteException
            {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);

                    this.mRemote.transact(Stub.TRANSACTION_getSerialNumber, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public String getPlatParameter(String parameterName) throws RemoteException
            {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);
                    // The parameter name is the only argument and follows the token, matching
                    // Stub's single readString.
                    _data.writeString(parameterName);

                    this.mRemote.transact(Stub.TRANSACTION_getPlatParameter, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public void setDeviceEnabled(boolean enabled) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);
                    // Encoded as 1 or 0 for Stub's nonzero test.
                    _data.writeInt((enabled) ? 1 : 0);

                    this.mRemote.transact(Stub.TRANSACTION_setDeviceEnabled, _data, _reply, 0);

                    // Even with no result, the reply is read so that an exception recorded by the
                    // remote side is rethrown here.
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isDeviceEnabled() throws RemoteException
            {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);

                    this.mRemote.transact(Stub.TRANSACTION_isDeviceEnabled, _data, _reply, 0);

                    _reply.readException();
                    // Any nonzero int from the remote side reads as true.
                    _result = _reply.readInt() != 0;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public void setDeviceEnable(boolean enable,
                                        String info) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);
                    _data.writeInt((enable) ? 1 : 0);
                    // info is written after the flag, the order in which Stub reads them.
                    _data.writeString(info);

                    this.mRemote.transact(Stub.TRANSACTION_setDeviceEnable, _data, _reply, 0);

                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDevicePreLockState(boolean preLockState, long dateTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);
                    _data.writeInt((preLockState) ? 1 : 0);
                    _data.writeLong(dateTime);
                    // The request carries the token, the flag int, then the dateTime long.
                    this.mRemote.transact(Stub.TRANSACTION_setDevicePreLockState, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isDevicePreLockState() throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_isDevicePreLockState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getDevicePreLockDateTime() throws RemoteException {
                long _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getDevicePreLockDateTime, _data, _reply, 0);
                    _reply.readException();
                    // The long is read directly after the exception header, matching Stub's
                    // writeLong.
                    _result = _reply.readLong();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getDisableMessage() throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DeviceInfoInterface.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getDisableMessage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Offsets 7 to 10 continue the sequence. Stub's switch and Proxy both refer to these
         * constants, so their position in the class does not matter.
         */
        static final int TRANSACTION_setDevicePreLockState = (IBinder.FIRST_CALL_TRANSACTION + 7);

        static final int TRANSACTION_isDevicePreLockState = (IBinder.FIRST_CALL_TRANSACTION + 8);

        static final int TRANSACTION_getDevicePreLockDateTime = (IBinder.FIRST_CALL_TRANSACTION + 9);

        static final int TRANSACTION_getDisableMessage = (IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * Inert implementation: every getter returns null, false or 0 and every setter does nothing.
     */
    class Default implements DeviceInfoInterface
    {
        @Deprecated
        public String getChipId() throws RemoteException
        {
            return null;
        }

        public String getMAC() throws RemoteException
        {
            return null;
        }

        public String getSerialNumber() throws RemoteException
        {
            return null;
        }

        public String getPlatParameter(String parameterName) throws RemoteException
        {
            return null;
        }

        public void setDeviceEnabled(boolean enabled) throws RemoteException
        {
        }

        public boolean isDeviceEnabled() throws RemoteException
        {
            return false;
        }

        public void setDeviceEnable(boolean enable,
                                    String info) throws RemoteException
        {
        }

        public void setDevicePreLockState(boolean preLockState, long dateTime) throws RemoteException{

        }

        public boolean isDevicePreLockState() throws RemoteException {
            return false;
        }

        public long getDevicePreLockDateTime() throws RemoteException {
            return 0;
        }

        public String getDisableMessage() throws RemoteException{return null;}

        public IBinder asBinder()
        {
            // No binder backs this object, so there is nothing to return here.
            return null;
        }
    }
}
