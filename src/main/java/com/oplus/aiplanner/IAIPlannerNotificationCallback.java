/*
 * Defines a Binder callback with two calls, one passing a file descriptor and one passing an int
 * status, plus the code to make those calls across processes. A caller gets an implementation
 * through Stub.asInterface. When the binder is remote, that is a Proxy, which writes the interface
 * token and the arguments into a Parcel and sends them under a transaction code. On the receiving
 * side, Stub.onTransact checks the token, reads the arguments in the same order and calls the
 * concrete method. _Parcel frames a possibly null Parcelable with a leading presence int, so both
 * sides agree on the layout.
 */
package com.oplus.aiplanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IAIPlannerNotificationCallback extends IInterface {
  String DESCRIPTOR = "com.oplus.aiplanner.IAIPlannerNotificationCallback";

  void notifyNotificationData(ParcelFileDescriptor pfd) throws RemoteException;

  void notifyNotificationStatus(int status) throws RemoteException;

  /**
   * No-op implementation whose asBinder returns null, so it has no binder to hand to another
   * process.
   */
  class Default implements IAIPlannerNotificationCallback {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void notifyNotificationData(ParcelFileDescriptor pfd) throws RemoteException {
    }

    @Override
    public void notifyNotificationStatus(int status) throws RemoteException {
    }
  }

  abstract class Stub extends Binder implements IAIPlannerNotificationCallback {
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, and Proxy and onTransact must use the same
     * numbering, so reordering these changes the wire protocol.
     */
    static final int TRANSACTION_notifyNotificationData = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_notifyNotificationStatus = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IAIPlannerNotificationCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // queryLocalInterface returns this Stub itself when the binder lives in the same process, so
      // calls go direct without parceling; otherwise a Proxy wraps the remote binder.
      if (iin != null && iin instanceof IAIPlannerNotificationCallback) {
        return (IAIPlannerNotificationCallback) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        // Only real call codes carry an interface token, so system codes such as
        // INTERFACE_TRANSACTION are answered without reading one.
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      switch (code) {
        case TRANSACTION_notifyNotificationData: {
          notifyNotificationData((ParcelFileDescriptor) _Parcel.readTypedValue(data, ParcelFileDescriptor.CREATOR));
          reply.writeNoException();
          break;
        }
        case TRANSACTION_notifyNotificationStatus: {
          notifyNotificationStatus(data.readInt());
          reply.writeNoException();
          break;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }

    public static class Proxy implements IAIPlannerNotificationCallback {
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

      @Override
      public void notifyNotificationData(ParcelFileDescriptor pfd) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedValue(_data, pfd, 0);
          // Flags 0 makes this a blocking two-way call, and readException then rethrows any
          // exception the remote side wrote into the reply.
          mRemote.transact(TRANSACTION_notifyNotificationData, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Both parcels go back to the pool even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void notifyNotificationStatus(int status) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          mRemote.transact(TRANSACTION_notifyNotificationStatus, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }

  class _Parcel {
    public static void writeTypedValue(Parcel parcel, Parcelable value, int parcelableFlags) {
      writeTypedObject(parcel, value, parcelableFlags);
    }

    public static Object readTypedValue(Parcel parcel, Parcelable.Creator c) {
      return readTypedObject(parcel, c);
    }

    private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
      if (value != null) {
        // A leading 1 marks a present value and 0 a null one; readTypedObject reads this int
        // first, so a null pfd reaches the receiver as null.
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }

    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
      if (parcel.readInt() != 0) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }
  }
}
