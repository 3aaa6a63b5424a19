/*
 * Drives the remote AON service's engine 393224. start and stop switch the engine, and register
 * and unregister attach or detach a listener stub for the same engine. Every call answers 4099
 * when the inherited service handle is null and 4100 when the remote call throws. On success it
 * passes the service's result through unchanged. Events from the service arrive at aonlistener,
 * which relays them to the AONEventCallback saved by registerGesturePress.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class GesturePress extends AONUnit {
    private final static String TAG = "GesturePress";
    /**
     * Saved before the remote registration, so a failed registration still leaves it set.
     * Unregistering does not reset it.
     */
    private AONEventCallback mAONEventCallback = null;

    public GesturePress(Context context) {
        super(context);
    }

    @Override
    public int getEngineType() {
        return 393224;
    }

    public int start() {
        CVLog.i(TAG, "start");
        // Copies the field so one reference is checked and then used.
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try{
                return service.start(393224);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Only reached if the remote start threw.
        return 4100;
    }

    public int stop() {
        CVLog.i(TAG, "stop");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                return service.stop(393224);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int registerGesturePress(AONEventCallback observer) throws RemoteException {
        // The null-observer result 8193 takes priority over the null-service result 4099.
        if (observer == null) {
            return 8193;
        }
        if (service == null) {
            return 4099;
        } else {
            mAONEventCallback = observer;
            CVLog.i(TAG, "register");
            try {
                // The stub is registered rather than the observer, so the service calls back into
                // aonlistener.
                return service.registerListener(aonlistener, 393224);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int unRegisterGesturePress() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                // Uses the same aonlistener object that was passed at registration.
                return service.unRegisterListener(aonlistener, 393224);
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
                // The callback is invoked twice per parameterised event: with the event code, then
                // with faceInfo's extra data.
                mAONEventCallback.onAONEvent(algoType, event);
                mAONEventCallback.onAONEvent(algoType, faceInfo.getExtraData());
            }
        }
    };
}
