// Stand-in for the OCR service's AIDL interface (com.coloros.ocrservice), another program's. The binder is
// in-process only (asInterface takes the local interface), as the stand-in service runs in the app's process.
package com.coloros.ocrservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The OCR service: makes an engine of each kind by engine name. */
public interface IOcrService extends IInterface {
    String DESCRIPTOR = "com.coloros.ocrservice.IOcrService";

    IOcrEngine generateOcrEngine(String name) throws RemoteException;

    IClassifyEngine generateClassifyEngine(String name) throws RemoteException;

    IPaddleEngine generatePaddleEngine(String name) throws RemoteException;

    IDetEngine generateDetEnginge(String name) throws RemoteException;

    abstract class Stub extends Binder implements IOcrService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOcrService asInterface(IBinder obj) {
            return obj == null ? null : (IOcrService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
