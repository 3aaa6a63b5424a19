/*
 * Controls the remote AON service's engine through start, stop, register and unRegister. All four
 * take the engine id from getEngineType rather than repeating it. Each returns 4099 when the
 * inherited service handle is null and 4100 when the remote call throws. Otherwise it returns the
 * service's result. register stores the caller's AONEventCallback and hands the service the
 * aonlistener stub, which forwards incoming events to that stored callback.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class PoseDetector extends AONUnit {
    private final static String TAG = "PoseDetector";
    /**
     * Stored by register before the remote call, and not cleared by unRegister.
     */
    private AONEventCallback mAONEventCallback = null;

    public PoseDetector(Context context) {
        super(context);
    }

    @Override
    public int getEngineType() {
        // The single source of the engine id: start, stop, register and unRegister all read it
        // from here, so changing 393227 updates all four together.
        return 393227;
    }

    public int start() {
        CVLog.i(TAG, "start");
        // Reading the field once keeps the null check and the call on the same reference.
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try{
                return service.start(getEngineType());
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Only reached after the remote start threw.
        return 4100;
    }

    public int stop() {
        CVLog.i(TAG, "stop");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                return service.stop(getEngineType());
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int register(AONEventCallback observer) throws RemoteException {
        // 8193 for a null observer is returned before the service is checked.
        if (observer == null) {
            return 8193;
        }
        if (service == null) {
            return 4099;
        } else {
            mAONEventCallback = observer;
            CVLog.i(TAG, "register");
            try {
                // The stub is registered, not the observer, so events come back through
                // aonlistener.
                return service.registerListener(aonlistener, getEngineType());
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int unRegister() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                // Passes the same aonlistener instance given to register.
                return service.unRegisterListener(aonlistener, getEngineType());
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
                // Each parameterised event triggers two callbacks: the event code, then faceInfo's
                // extra data.
                mAONEventCallback.onAONEvent(algoType, event);
                mAONEventCallback.onAONEvent(algoType, faceInfo.getExtraData());
            }
        }
    };
}
