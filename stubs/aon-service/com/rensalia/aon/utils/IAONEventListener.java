// Stand-in for the AON (always-on sensing) service's AIDL interface (com.rensalia.aon.utils), another program's.
// The binder is in-process only (asInterface takes the local interface), as the stand-in service runs in the
// app's process.
package com.rensalia.aon.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.rensalia.aon.utils.core.FaceInfo;

/** Receives an engine's events: a code, or a code with the face it is about. */
public interface IAONEventListener extends IInterface {
    String DESCRIPTOR = "com.rensalia.aon.utils.IAONEventListener";

    void onEvent(int engineType, int event) throws RemoteException;

    void onEventParam(int engineType, int event, FaceInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IAONEventListener {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAONEventListener asInterface(IBinder obj) {
            return obj == null ? null : (IAONEventListener) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
