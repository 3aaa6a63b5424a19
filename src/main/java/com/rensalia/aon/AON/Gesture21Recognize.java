/*
 * Wraps the remote AON service's engine 393230 behind start, stop, register and unregister calls.
 * Each call reads the inherited service handle and returns 4099 when it is null. Otherwise it
 * returns the service's own result, or 4100 when the remote call throws. Registering stores the
 * caller's AONEventCallback and hands the service the private aonlistener stub, which relays
 * incoming events to that stored callback. Until a callback has been stored, incoming events are
 * only logged.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class Gesture21Recognize extends AONUnit {
    private final static String TAG = "Gesture21Recognize";
    /**
     * Set by registerGesture21 before the remote registration is attempted, so it stays set even
     * if that call fails. unRegisterGesture21 never clears it.
     */
    private AONEventCallback mAONEventCallback = null;

    public Gesture21Recognize(Context context) {
        super(context);
    }

    @Override
    public int getEngineType() {
        return 393230;
    }

    public int start() {
        CVLog.i(TAG, "start");
        // Reads the field once, so the null check and the remote call use the same reference.
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try{
                return service.start(393230);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after start threw. A null service has already returned 4099.
        return 4100;
    }

    public int stop() {
        CVLog.i(TAG, "stop");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                return service.stop(393230);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int registerGesture21(AONEventCallback observer) throws RemoteException {
        // A null observer is rejected with 8193 before the service is looked at, so this result
        // wins over the 4099 null-service result.
        if (observer == null) {
            return 8193;
        }
        if (service == null) {
            return 4099;
        } else {
            mAONEventCallback = observer;
            CVLog.i(TAG, "register");
            try {
                // The service receives the aonlistener stub, not the observer, and reports back
                // through it.
                return service.registerListener(aonlistener, 393230);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int unRegisterGesture21() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                // Passes the same aonlistener instance that was used at registration, so the
                // service can match it.
                return service.unRegisterListener(aonlistener, 393230);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }


    /**
     * event callback.
     */
    private IAONEventListener aonlistener = new IAONEventListener.Stub() {
        @Override
        public void onEvent(int algoType, int event) throws RemoteException {
            CVLog.i(TAG, "event=" + event);
            if (mAONEventCallback != null) {
                mAONEventCallback.onAONEvent(algoType, event);
            }
        }
        @Override
        public void onEventParam(int algoType, int event, FaceInfo faceInfo) throws RemoteException {
            CVLog.i(TAG, "[event=" + event);
            if (mAONEventCallback != null) {
                // Each parameterised event reaches the callback twice: first the event code, then
                // faceInfo's extra data through a second onAONEvent overload.
                mAONEventCallback.onAONEvent(algoType, event);
                mAONEventCallback.onAONEvent(algoType, faceInfo.getExtraData());
            }
        }
    };
}
