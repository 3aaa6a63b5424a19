// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.oplus.ocrservice.PaddleResult;

/** Receives a region of interest. */
public interface IPaddleObserver extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IPaddleObserver";

    void onResult(PaddleResult result) throws RemoteException;

    abstract class Stub extends Binder implements IPaddleObserver {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPaddleObserver asInterface(IBinder obj) {
            return obj == null ? null : (IPaddleObserver) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
