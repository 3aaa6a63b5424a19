/*
 * Defines a Binder IPC contract with one call that takes no arguments and returns nothing.
 * Stub.asInterface returns the local object for a same-process binder and wraps any other binder
 * in Proxy. Proxy sends only the interface token under code 1. Stub.onTransact checks that token
 * and runs the abstract startRomCommon, and Default does nothing.
 */
package android.view.viewdrag;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRomServer extends IInterface {
    /**
     * Token that Proxy writes first; Stub's enforceInterface rejects any call that carries a
     * different one.
     */
    String DESCRIPTOR = "android.view.viewdrag.IRomServer";

    void startRomCommon() throws RemoteException;

    public static abstract class Stub extends Binder implements IRomServer {
        /**
         * Shared by Proxy and Stub; at 1 it equals FIRST_CALL_TRANSACTION, so the token check
         * covers it.
         */
        static final int TRANSACTION_startRomCommon = 1;

        public Stub() {
            attachInterface(this, IRomServer.DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process Stub is returned directly and skips parceling;
         * any other binder is wrapped in a Proxy.
         */
        public static IRomServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IRomServer.DESCRIPTOR);
            if (iin == null || !(iin instanceof IRomServer)) {
                return new Proxy(obj);
            }
            return (IRomServer) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Token is checked for user codes and descriptor queries are answered. Any code other than
         * TRANSACTION_startRomCommon is passed to Binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(IRomServer.DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(IRomServer.DESCRIPTOR);
                return true;
            } else if (code != TRANSACTION_startRomCommon) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // The reply carries only the no-exception marker, which Proxy's readException
                // consumes. If startRomCommon throws, the exception leaves onTransact before any
                // marker is written.
                startRomCommon();
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy implements IRomServer {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IRomServer.DESCRIPTOR;
            }

            public void startRomCommon() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IRomServer.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_startRomCommon, _data, _reply, 0);
                    // Only the exception status is read back; readException rethrows it if the
                    // service recorded one.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public static class Default implements IRomServer {
        public void startRomCommon() throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
