// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.oplus.ocrservice.ClassifyLabel;

/** Image labels. */
public interface IClassifyEngine extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IClassifyEngine";

    ClassifyLabel[] classifyImageBlocking(Bitmap image) throws RemoteException;

    ClassifyLabel[] classifyImagePathBlocking(String path) throws RemoteException;

    void classifyImagePath(String path, IClassifyObserver observer) throws RemoteException;

    String getModelVersion() throws RemoteException;

    abstract class Stub extends Binder implements IClassifyEngine {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IClassifyEngine asInterface(IBinder obj) {
            return obj == null ? null : (IClassifyEngine) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
