// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The AI service's binder: one call that runs a request package on the unit it names (or a download command,
 * see AIDownload) and returns the answer package.
 */
public interface IRensaLiaService extends IInterface {
    String DESCRIPTOR = "com.oplus.aiunit.core.IRensaLiaService";

    FramePackage process(FramePackage request) throws RemoteException;

    abstract class Stub extends Binder implements IRensaLiaService {
        static final int TRANSACTION_process = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRensaLiaService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IRensaLiaService ? (IRensaLiaService) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_process) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            FramePackage answer = process(data.readTypedObject(FramePackage.CREATOR));
            reply.writeNoException();
            reply.writeTypedObject(answer, 0);
            return true;
        }

        private static class Proxy implements IRensaLiaService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public FramePackage process(FramePackage request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(request, 0);
                    remote.transact(TRANSACTION_process, data, reply, 0);
                    reply.readException();
                    return reply.readTypedObject(FramePackage.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
