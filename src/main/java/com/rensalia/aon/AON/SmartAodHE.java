/*
 * Wraps the remote AON service's engine 393229 with start, stop, registerSmartHE and
 * unRegisterSmartHE. Each returns 4099 when the inherited service handle is null, the service's
 * own result on success, and 4100 when the remote call throws. registerSmartHE catches only
 * RemoteException, so any other exception from registration propagates to the caller. Registration
 * saves the caller's AONEventCallback and gives the service the aonlistener stub, which relays
 * events to that callback.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class SmartAodHE extends AONUnit {
    private static final String TAG = "SmartAodHE";
    /**
     * Set by registerSmartHE before the remote call, so a failed registration still leaves it set.
     * unRegisterSmartHE does not clear it.
     */
    private AONEventCallback mAONEventCallback = null;

    public SmartAodHE(Context context) {
        super(context);
    }

    private boolean checkInWorkThread() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            return false;
        }
        return true;

    }

    @Override
    public int getEngineType() {
        return 393229;
    }

    public int start() {
        CVLog.i(TAG, "start");
        // A single read of the field feeds both the null check and the call.
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try{
                return service.start(393229);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Only reached when the remote start threw.
        return 4100;
    }

    public int stop() {
        CVLog.i(TAG, "stop");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                return service.stop(393229);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int registerSmartHE(AONEventCallback observer) throws RemoteException {
        // 8193 for a null observer takes precedence over 4099 for a null service.
        if (observer == null) {
            return 8193;
        }
        if (service == null) {
            return 4099;
        }
        mAONEventCallback = observer;
        CVLog.i(TAG, "register");
        // Unlike start, stop and unregister, only RemoteException is caught here; other exceptions
        // escape registerSmartHE.
        try {
            return service.registerListener(aonlistener, 393229);
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return 4100;
    }

    public int unRegisterSmartHE() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try{
                // The same aonlistener instance that was registered must be passed here.
                return service.unRegisterListener(aonlistener, 393229);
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
            CVLog.i(TAG, "event = " + event);
            if (mAONEventCallback != null) {
                mAONEventCallback.onAONEvent(algoType, event);
            }
        }
        @Override
        public void onEventParam(int algoType, int event, FaceInfo faceInfo) throws RemoteException {
            CVLog.i(TAG, "[event = " + event);
            if (mAONEventCallback != null) {
                // Two callbacks per parameterised event: the event code, then faceInfo's extra
                // data via another onAONEvent overload.
                mAONEventCallback.onAONEvent(algoType, event);
                mAONEventCallback.onAONEvent(algoType, faceInfo.getExtraData());
            }
        }
    };
}
