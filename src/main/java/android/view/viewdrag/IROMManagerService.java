/*
 * Defines a Binder IPC contract with four calls. One maps a Uri to a Bitmap. Two map a Bitmap, or
 * a file descriptor plus two strings, to a Uri. The last sends a string and a Bundle and gets a
 * string back. A caller gets an implementation through Stub.asInterface, which returns the local
 * object when the binder lives in the same process and otherwise wraps it in Proxy. Proxy packs
 * the arguments into a Parcel under the interface token and a numeric code, and Stub.onTransact
 * unpacks them in the same order, calls the abstract method and writes the result back. Both sides
 * send nullable Parcelables through _Parcel, and Default returns null from everything.
 */
package android.view.viewdrag;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IROMManagerService extends IInterface {
    /**
     * Token that every Proxy call writes first and that Stub checks; both ends must use the
     * identical string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android.view.viewdrag.IROMManagerService";

    Bitmap getDragBitMapFromUri(Uri uri) throws RemoteException;

    Uri getDragUriFromBitMap(Bitmap bitmap) throws RemoteException;

    Uri getDragUriFromFile(ParcelFileDescriptor file, String pkgName, String rotateDegrees) throws RemoteException;

    String notifyToRom(String actionType, Bundle bundle) throws RemoteException;

    /**
     * Helpers that send a nullable Parcelable as an int presence flag, followed by the object's
     * own data only when the flag is nonzero.
     */
    class _Parcel {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readTypedObject(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable obj, int parcelableFlags) {
            writeTypedObject(parcel, obj, parcelableFlags);
        }

        /**
         * Reads the presence flag first. Any nonzero int means an object follows and is rebuilt by
         * the creator; zero yields null and consumes nothing more.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Mirror of readTypedObject: writing 1 and then the object, or just 0 for null, keeps the
         * reader's flag check aligned. A null Uri adds only the int 0 to the parcel, and the
         * reader returns null for it.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements IROMManagerService {
        /**
         * Proxy sends these codes and onTransact switches on them. They are declared out of
         * numeric order, but each must stay identical on both sides. All four lie in the range
         * starting at FIRST_CALL_TRANSACTION (1), so the token check applies to them.
         */
        static final int TRANSACTION_getDragBitMapFromUri = 4;
        static final int TRANSACTION_getDragUriFromBitMap = 3;
        static final int TRANSACTION_getDragUriFromFile = 1;
        static final int TRANSACTION_notifyToRom = 2;

        public Stub() {
            attachInterface(this, IROMManagerService.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When caller and service share a process,
         * queryLocalInterface finds the Stub itself, so calls go straight to it with no parceling.
         * Any other binder, or a local interface of a different type, is wrapped in a new Proxy.
         */
        public static IROMManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IROMManagerService.DESCRIPTOR);
            if (iin == null || !(iin instanceof IROMManagerService)) {
                return new Proxy(obj);
            }
            return (IROMManagerService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes (FIRST_CALL_TRANSACTION through LAST_CALL_TRANSACTION) carry the
            // interface token. System codes such as the descriptor query do not.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(IROMManagerService.DESCRIPTOR);
            }
            // The descriptor query is answered with the token, so the other side can learn which
            // interface this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(IROMManagerService.DESCRIPTOR);
                return true;
            }
            Uri _result;
            switch (code) {
                case TRANSACTION_getDragUriFromFile:
                    // Arguments are read in exactly the order Proxy wrote them: the
                    // presence-flagged descriptor, then the package name, then the rotation
                    // string. Changing the order on one side alone shifts every later field.
                    ParcelFileDescriptor _arg0 = (ParcelFileDescriptor) _Parcel.readParcelable(data, ParcelFileDescriptor.CREATOR);
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    _result = getDragUriFromFile(_arg0, _arg1, _arg2);
                    // writeNoException must come before the result, because Proxy calls
                    // readException before it reads anything else. The result goes out with flag 1
                    // (Parcelable.PARCELABLE_WRITE_RETURN_VALUE), which marks it as a return
                    // value.
                    reply.writeNoException();
                    _Parcel.writeParcelable(reply, _result, 1);
                    return true;
                case TRANSACTION_notifyToRom:
                    String _arg02 = data.readString();
                    // actionType is read before the Bundle, matching the order in which Proxy
                    // writes them.
                    String _result2 = notifyToRom(_arg02, (Bundle) _Parcel.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_getDragUriFromBitMap:
                    Bitmap _arg03 = (Bitmap) _Parcel.readParcelable(data, Bitmap.CREATOR);
                    _result = getDragUriFromBitMap(_arg03);
                    reply.writeNoException();
                    _Parcel.writeParcelable(reply, _result, 1);
                    return true;
                case TRANSACTION_getDragBitMapFromUri:
                    Bitmap bitmap = getDragBitMapFromUri((Uri) _Parcel.readParcelable(data, Uri.CREATOR));
                    reply.writeNoException();
                    _Parcel.writeParcelable(reply, bitmap, 1);
                    return true;
                default:
                    // Unknown codes fall through to Binder, which handles its own system
                    // transactions and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side that turns each call into a synchronous two-way transact on the held binder,
         * since the flags passed are 0.
         */
        public static class Proxy implements IROMManagerService {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IROMManagerService.DESCRIPTOR;
            }

            public Uri getDragUriFromFile(ParcelFileDescriptor file, String pkgName, String rotateDegrees) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, so they are
                // released even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IROMManagerService.DESCRIPTOR);
                    _Parcel.writeParcelable(_data, file, 0);
                    _data.writeString(pkgName);
                    _data.writeString(rotateDegrees);
                    this.mRemote.transact(Stub.TRANSACTION_getDragUriFromFile, _data, _reply, 0);
                    // readException rethrows any exception the service recorded in place of the
                    // no-exception marker. The presence-flagged Uri is read only after it passes.
                    _reply.readException();
                    Uri _result = (Uri) _Parcel.readParcelable(_reply, Uri.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String notifyToRom(String actionType, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IROMManagerService.DESCRIPTOR);
                    _data.writeString(actionType);
                    // A null Bundle goes out as the single int 0, which the Stub side turns back
                    // into null.
                    _Parcel.writeParcelable(_data, bundle, 0);
                    this.mRemote.transact(Stub.TRANSACTION_notifyToRom, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public Uri getDragUriFromBitMap(Bitmap bitmap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IROMManagerService.DESCRIPTOR);
                    _Parcel.writeParcelable(_data, bitmap, 0);
                    this.mRemote.transact(Stub.TRANSACTION_getDragUriFromBitMap, _data, _reply, 0);
                    _reply.readException();
                    Uri _result = (Uri) _Parcel.readParcelable(_reply, Uri.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public Bitmap getDragBitMapFromUri(Uri uri) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IROMManagerService.DESCRIPTOR);
                    _Parcel.writeParcelable(_data, uri, 0);
                    this.mRemote.transact(Stub.TRANSACTION_getDragBitMapFromUri, _data, _reply, 0);
                    _reply.readException();
                    Bitmap _result = (Bitmap) _Parcel.readParcelable(_reply, Bitmap.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation whose every method returns null, asBinder included, so it holds no binder and
     * does no IPC.
     */
    public static class Default implements IROMManagerService {
        public Uri getDragUriFromFile(ParcelFileDescriptor file, String pkgName, String rotateDegrees) throws RemoteException {
            return null;
        }

        public String notifyToRom(String actionType, Bundle bundle) throws RemoteException {
            return null;
        }

        public Uri getDragUriFromBitMap(Bitmap bitmap) throws RemoteException {
            return null;
        }

        public Bitmap getDragBitMapFromUri(Uri uri) throws RemoteException {
            return null;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
