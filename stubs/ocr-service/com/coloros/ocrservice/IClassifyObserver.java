// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.oplus.ocrservice.ClassifyLabel;

/** Receives labels or an error. */
public interface IClassifyObserver extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IClassifyObserver";

    void onResult(ClassifyLabel[] labels) throws RemoteException;

    void onError(int error, String errorString) throws RemoteException;

    abstract class Stub extends Binder implements IClassifyObserver {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IClassifyObserver asInterface(IBinder obj) {
            return obj == null ? null : (IClassifyObserver) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
