/*
 * Defines a Binder interface with one call, getType, which sends a string and gets back an int. A
 * service subclasses Stub and implements getType, while a client passes an IBinder to asInterface
 * and gets either the same-process object or a Proxy. The Proxy writes the interface token and the
 * name, sends code 232, rethrows any remote exception and then reads the int. onTransact reads the
 * request and writes the reply in that same order. Default answers 0 without any binder.
 */
package com.oplus.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAthenaService extends IInterface {
   String DESCRIPTOR = "com.oplus.app.IAthenaService";

   abstract class Stub extends Binder implements IAthenaService {
      /**
       * Transaction code for getType, used by both onTransact and Proxy. Changing it breaks any
       * peer built with the old value.
       */
      static final int TRANSACTION_getType = 232;

      public Stub() {
         this.attachInterface(this, "com.oplus.app.IAthenaService");
      }

      /**
       * A null binder gives null, and a same-process binder gives back the object itself, so its
       * calls skip parceling.
       */
      public static IAthenaService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.oplus.app.IAthenaService");
            if (localInterface != null && localInterface instanceof IAthenaService) {
               return (IAthenaService) localInterface;
            }

            // Each call makes a new Proxy around the binder, and nothing is cached.
            return new Proxy(binder);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Only codes FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION must carry the interface token.
         // INTERFACE_TRANSACTION lies outside that range and is answered without one.
         if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.oplus.app.IAthenaService");
         }

         switch (code) {
            case TRANSACTION_getType: {
               // The name is read right after the token check, which is the order the Proxy writes
               // them.
               String name = data.readString();
               int type = this.getType(name);
               // This has to come before the int because the Proxy calls readException before
               // readInt.
               reply.writeNoException();
               reply.writeInt(type);
               return true;
            }

            case INTERFACE_TRANSACTION: {
               reply.writeString("com.oplus.app.IAthenaService");
               return true;
            }

            default: {
               // Any other code goes to Binder's default handling.
               return super.onTransact(code, data, reply, flags);
            }
         }
      }

      public static class Proxy implements IAthenaService {
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            super();
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.oplus.app.IAthenaService";
         }

         public int getType(String name) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.oplus.app.IAthenaService");
               data.writeString(name);
               // Flags 0 makes the call synchronous, so it waits for the reply.
               this.mRemote.transact(Stub.TRANSACTION_getType, data, reply, 0);
               reply.readException();
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }

   /**
    * Has no binder and answers every getType with 0, so it never reaches another process.
    */
   class Default implements IAthenaService {
      public IBinder asBinder() {
         return null;
      }

      public int getType(String name) throws RemoteException {
         return 0;
      }
   }

   int getType(String name) throws RemoteException;
}
