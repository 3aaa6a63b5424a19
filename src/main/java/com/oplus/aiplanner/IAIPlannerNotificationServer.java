/*
 * Defines the Binder contract for five calls to a remote notification-data service, together with
 * its two halves. Stub is extended by the serving side: onTransact unpacks each incoming Parcel
 * and calls the matching abstract method. Proxy is what the calling side gets from asInterface: it
 * packs the arguments into a Parcel and makes the transaction. Both halves must write and read
 * arguments in the same order, and each call starts with the DESCRIPTOR token. Only sendReply
 * carries a value back, an int that follows the no-exception marker.
 */
package com.oplus.aiplanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the server app's notification-data service. The app asks it for the
 * notification data (answered through the callback), to clear its cache, to open an app, and to
 * send a reply. Transaction codes follow declaration order.
 */
public interface IAIPlannerNotificationServer extends IInterface {
  /**
   * Both sides must use the same string: the proxy writes it as the interface token, onTransact
   * enforces it, and asInterface looks it up to find an implementation in the same process.
   */
  String DESCRIPTOR = "com.oplus.aiplanner.IAIPlannerNotificationServer";

  void getNotificationDatas(IAIPlannerNotificationCallback callback) throws RemoteException;

  void clearCacheData(boolean isClearAll) throws RemoteException;

  void jumpToApp(String packageName, String jumpUrl) throws RemoteException;

  void jumpToAppFromMemory(String date, String notificationId, String packageName, String jumpUrl)
      throws RemoteException;

  int sendReply(String date, String notificationId, String packageName, String data) throws RemoteException;

  abstract class Stub extends Binder implements IAIPlannerNotificationServer {
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, so inserting or reordering a method shifts
     * every later code; client and server must agree on the same ordering.
     */
    static final int TRANSACTION_getNotificationDatas = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_clearCacheData = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_jumpToApp = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_jumpToAppFromMemory = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_sendReply = IBinder.FIRST_CALL_TRANSACTION + 4;

    public Stub() {
      // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds it for
      // callers in the same process.
      attachInterface(this, DESCRIPTOR);
    }

    public static IAIPlannerNotificationServer asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // Gives back the local Stub itself when the binder lives in this process, so no parceling
      // happens; otherwise it wraps the binder in a Proxy that marshals every call.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin != null && iin instanceof IAIPlannerNotificationServer) {
        return (IAIPlannerNotificationServer) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only user call codes carry an interface token. System codes such as INTERFACE_TRANSACTION
      // don't, so enforcing the token for them would fail.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR);
      }
      // Answers a descriptor query with DESCRIPTOR, so a caller can check which interface the
      // binder implements.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      switch (code) {
        case TRANSACTION_getNotificationDatas: {
          // The callback arrives as a raw binder and is turned back into a callback object by that
          // interface's own asInterface.
          getNotificationDatas(IAIPlannerNotificationCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          break;
        }
        case TRANSACTION_clearCacheData: {
          // The boolean travels as an int: the proxy writes 1 or 0, and any nonzero value reads as
          // true.
          clearCacheData(data.readInt() != 0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_jumpToApp: {
          jumpToApp(data.readString(), data.readString());
          reply.writeNoException();
          break;
        }
        case TRANSACTION_jumpToAppFromMemory: {
          jumpToAppFromMemory(data.readString(), data.readString(), data.readString(), data.readString());
          reply.writeNoException();
          break;
        }
        case TRANSACTION_sendReply: {
          // The reply layout is the no-exception marker followed by the int. Proxy.sendReply reads
          // that int after call has consumed the marker.
          int result = sendReply(data.readString(), data.readString(), data.readString(), data.readString());
          reply.writeNoException();
          reply.writeInt(result);
          break;
        }
        default: {
          // Unknown codes go to Binder's own handling, which answers the built-in system codes and
          // returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }

    /**
     * Client half: holds the remote binder and turns each method into a synchronous transact with
     * flags 0, so each call blocks until the service's onTransact returns.
     */
    public static class Proxy implements IAIPlannerNotificationServer {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      /**
       * Writes the interface token and the string arguments, makes the call and returns the reply,
       * which the caller recycles.
       */
      private Parcel call(int code, String... args) throws RemoteException {
        // On failure the reply is recycled here before rethrowing, so no path leaks it; the
        // request parcel is recycled in finally on every path.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          for (String arg : args) {
            _data.writeString(arg);
          }
          mRemote.transact(code, _data, _reply, 0);
          // Rethrows on this side any exception the service wrote in place of the no-exception
          // marker.
          _reply.readException();
          return _reply;
        } catch (RemoteException | RuntimeException e) {
          _reply.recycle();
          throw e;
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void getNotificationDatas(IAIPlannerNotificationCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder.
          _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          mRemote.transact(TRANSACTION_getNotificationDatas, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void clearCacheData(boolean isClearAll) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written as 1 or 0 to match onTransact's readInt() != 0.
          _data.writeInt(isClearAll ? 1 : 0);
          mRemote.transact(TRANSACTION_clearCacheData, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void jumpToApp(String packageName, String jumpUrl) throws RemoteException {
        // Nothing follows the marker in this reply, so it is recycled at once.
        call(TRANSACTION_jumpToApp, packageName, jumpUrl).recycle();
      }

      @Override
      public void jumpToAppFromMemory(String date, String notificationId, String packageName, String jumpUrl)
          throws RemoteException {
        call(TRANSACTION_jumpToAppFromMemory, date, notificationId, packageName, jumpUrl).recycle();
      }

      @Override
      public int sendReply(String date, String notificationId, String packageName, String data)
          throws RemoteException {
        // call has already read the exception marker, so the next int is the service's result;
        // finally recycles the reply even if reading it fails.
        Parcel _reply = call(TRANSACTION_sendReply, date, notificationId, packageName, data);
        try {
          return _reply.readInt();
        } finally {
          _reply.recycle();
        }
      }
    }
  }
}
