// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Text recognition; results go to the observer. */
public interface IOcrEngine extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IOcrEngine";

    void ocr(Bitmap image, int language, boolean needLineResults, IOcrObserver observer) throws RemoteException;

    void ocrWithPriority(Bitmap image, int language, boolean needLineResults, IOcrObserver observer) throws RemoteException;

    void ocrWithPath(String path, int language, boolean needLineResults, IOcrObserver observer) throws RemoteException;

    void ocrPathWithPriority(String path, int language, boolean needLineResults, IOcrObserver observer) throws RemoteException;

    int getModelVersion() throws RemoteException;

    abstract class Stub extends Binder implements IOcrEngine {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOcrEngine asInterface(IBinder obj) {
            return obj == null ? null : (IOcrEngine) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
