// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.oplus.ocrservice.DetResult;

/** Object detection. */
public interface IDetEngine extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IDetEngine";

    void predictImage(Bitmap image, IDetObserver observer) throws RemoteException;

    void predictImagePath(String path, IDetObserver observer) throws RemoteException;

    DetResult predictImageBlocking(Bitmap image) throws RemoteException;

    DetResult predictImagePathBlocking(String path) throws RemoteException;

    abstract class Stub extends Binder implements IDetEngine {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDetEngine asInterface(IBinder obj) {
            return obj == null ? null : (IDetEngine) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
