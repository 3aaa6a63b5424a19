// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.oplus.ocrservice.PaddleResult;

/** The region of interest of an image. */
public interface IPaddleEngine extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IPaddleEngine";

    void predictImage(Bitmap image, IPaddleObserver observer) throws RemoteException;

    void predictImagePath(String path, IPaddleObserver observer) throws RemoteException;

    PaddleResult predictImageBlocking(Bitmap image) throws RemoteException;

    PaddleResult predictImagePathBlocking(String path) throws RemoteException;

    abstract class Stub extends Binder implements IPaddleEngine {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPaddleEngine asInterface(IBinder obj) {
            return obj == null ? null : (IPaddleEngine) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
