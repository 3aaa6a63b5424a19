// Stand-in for the AON (always-on sensing) service's AIDL interface (com.rensalia.aon.utils), another program's.
// The binder is in-process only (asInterface takes the local interface), as the stand-in service runs in the
// app's process.
package com.rensalia.aon.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

/** The AON service: starts and stops engines, sends their events to listeners, keeps face templates. */
public interface IAONService extends IInterface {
    String DESCRIPTOR = "com.rensalia.aon.utils.IAONService";

    int start(int engineType) throws RemoteException;

    int stop(int engineType) throws RemoteException;

    int registerListener(IAONEventListener listener, int engineType) throws RemoteException;

    int unRegisterListener(IAONEventListener listener, int engineType) throws RemoteException;

    int getEnrolledFaceCount(int sensorId, String userId) throws RemoteException;

    int enroll(int sensorId, String token, Surface previewSurface) throws RemoteException;

    int remove(int sensorId, String userId) throws RemoteException;

    void setGestureCourseState(int state) throws RemoteException;

    String getServerState() throws RemoteException;

    String getVersionInfo() throws RemoteException;

    abstract class Stub extends Binder implements IAONService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAONService asInterface(IBinder obj) {
            return obj == null ? null : (IAONService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
