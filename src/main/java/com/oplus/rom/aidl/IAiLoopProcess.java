/*
 * Defines a Binder interface with one call, toShowSpaceRouletteDialog, which takes a boolean and
 * an optional ClipData. On the calling side, Proxy writes the interface token, then the boolean as
 * an int, then the ClipData with a presence flag. It sends transaction code 1 and rethrows any
 * remote exception. On the receiving side, Stub checks the token, reads the arguments in the same
 * order and calls the implementation. asInterface returns the local object within the same process
 * and a Proxy otherwise.
 */
package com.oplus.rom.aidl;

public interface IAiLoopProcess extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements IAiLoopProcess {
        /**
         * Equals FIRST_CALL_TRANSACTION (1), so it falls in the range where onTransact enforces
         * the interface token.
         */
        static final int TRANSACTION_toShowSpaceRouletteDialog = (int) 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // callers in the same process bypass parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.oplus.rom.aidl.IAiLoopProcess interface,
         * generating a proxy if needed.
         */
        public static IAiLoopProcess asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process and can be called directly;
            // otherwise calls go through a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAiLoopProcess))) {
                return ((IAiLoopProcess) iin);
            }
            return new IAiLoopProcess.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user call codes must carry the token; system codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_toShowSpaceRouletteDialog: {
                    boolean _arg0;
                    // Any nonzero int reads as true; Proxy writes 1 or 0.
                    _arg0 = (0 != data.readInt());
                    android.content.ClipData _arg1;
                    // Reads must follow the Proxy's write order: the boolean int first, then the
                    // ClipData flag and its data.
                    _arg1 = ((android.content.ClipData) IAiLoopProcess._Parcel.readTypedParcel(data, android.content.ClipData.CREATOR));
                    this.toShowSpaceRouletteDialog(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    break;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IAiLoopProcess {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @SuppressWarnings("UnusedDeclaration")
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void toShowSpaceRouletteDialog(boolean fromOrientation, android.content.ClipData clipData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((fromOrientation) ? (1) : (0)));
                    IAiLoopProcess._Parcel.writeTypedParcel(_data, clipData, 0);
                    // Flags 0 make this a blocking two-way call, so the reply parcel is filled
                    // before readException runs.
                    mRemote.transact(TRANSACTION_toShowSpaceRouletteDialog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    String DESCRIPTOR = "com.oplus.rom.aidl.IAiLoopProcess";

    void toShowSpaceRouletteDialog(boolean fromOrientation, android.content.ClipData clipData) throws android.os.RemoteException;

    class _Parcel {
        private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            // A leading 0 stands for null. For example, a null ClipData is written as the single
            // int 0 and read back as null without calling the creator.
            return (0 != parcel.readInt()) ? c.createFromParcel(parcel) : null;
        }

        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }

        static public <T> T readTypedParcel(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            return readTypedObject(parcel, c);
        }

        static public <T extends android.os.Parcelable> void writeTypedParcel(android.os.Parcel parcel, T value, int parcelableFlags) {
            writeTypedObject(parcel, value, parcelableFlags);
        }
    }

    /**
     * Default implementation for IAiLoopProcess.
     */
    class Default implements IAiLoopProcess {
        /**
         * Does nothing and has no binder, for callers that need an instance without a remote end.
         */
        @Override
        public void toShowSpaceRouletteDialog(boolean fromOrientation, android.content.ClipData clipData) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
