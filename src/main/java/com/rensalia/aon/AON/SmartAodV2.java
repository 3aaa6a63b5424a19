/*
 * Wraps the remote AON service's engine with register, start, stop and unregister calls. The
 * engine id is taken from getEngineType, and a null service handle is logged as a warning and
 * returns 4099. start, stop and unregister catch every exception and return 4100. register catches
 * only RemoteException, so other exceptions from it propagate. Only parameterised events reach the
 * caller: the mAonListener stub ignores plain events and forwards parameterised ones to the stored
 * callback.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class SmartAodV2 extends AONUnit {
    private static final String TAG = "SmartAodV2";
    /**
     * Written by register before the remote call, and read by mAonListener. unregister leaves it
     * set.
     */
    private AONEventCallback mAONEventCallback = null;

    public SmartAodV2(Context context) {
        super(context);
    }

    @Override
    public int getEngineType() {
        // The engine id used by all four service calls through getEngineType.
        return 393231;
    }

    public int register(AONEventCallback observer) throws RemoteException {
        // Returns 8193 for a null observer before the service is checked.
        if (observer == null) {
            return 8193;
        }
        if (service == null) {
            return 4099;
        }
        mAONEventCallback = observer;
        CVLog.i(TAG, "register");
        try {
            // The service receives mAonListener, and events flow back through it to
            // mAONEventCallback.
            return service.registerListener(mAonListener, getEngineType());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Only reached when registration threw a RemoteException.
        return 4100;
    }

    public int start() {
        CVLog.i(TAG, "start");
        IAONService service = this.service;
        if (service == null) {
            CVLog.w(TAG, "start failed: service is null");
            return 4099;
        }
        try {
            return service.start(getEngineType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4100;
    }

    public int stop() {
        CVLog.i(TAG, "stop");
        IAONService service = this.service;
        if (service == null) {
            CVLog.w(TAG, "stop failed: service is null");
            return 4099;
        }
        try {
            return service.stop(getEngineType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4100;
    }

    public int unregister() throws RemoteException {
        CVLog.i(TAG, "unregister");
        IAONService service = this.service;
        if (service == null) {
            CVLog.w(TAG, "unregister failed: service is null");
            return 4099;
        }
        try {
            // Passes the same mAonListener instance that register gave the service.
            return service.unRegisterListener(mAonListener, getEngineType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4100;
    }

    private final IAONEventListener mAonListener = new IAONEventListener.Stub() {
        // Plain events are dropped here and never reach mAONEventCallback.
        @Override
        public void onEvent(int algoType, int event) throws RemoteException {
            // empty
        }

        /**
         * event callback.
         * @param algoType algorithm type
         * @param event event
         * @param faceInfo face info, may be null
         */
        @Override
        public void onEventParam(int algoType, int event, FaceInfo faceInfo) throws RemoteException {
            CVLog.i(TAG, "[event = " + event);
            if (mAONEventCallback != null) {
                mAONEventCallback.onAONEvent(algoType, event);
                // The extra-data callback is skipped when faceInfo is null, but the event code is
                // still delivered.
                if (faceInfo != null) {
                    mAONEventCallback.onAONEvent(algoType, faceInfo.getExtraData());
                }
            }
        }
    };
}
