// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.oplus.ocrservice.DetResult;

/** Receives a detection result. */
public interface IDetObserver extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IDetObserver";

    void onResult(DetResult result) throws RemoteException;

    abstract class Stub extends Binder implements IDetObserver {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDetObserver asInterface(IBinder obj) {
            return obj == null ? null : (IDetObserver) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
