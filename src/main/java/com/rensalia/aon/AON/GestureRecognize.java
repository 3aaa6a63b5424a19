/*
 * Exposes the remote AON service's engine 393221 through start, stop, registerGesture and
 * unRegisterGesture. Each method returns 4099 when the inherited service handle is null, the
 * service's own return value on success, and 4100 when the remote call throws. Registration keeps
 * the caller's AONEventCallback in a field and gives the service the aonlistener stub. That stub
 * relays both plain and parameterised events back to the caller through the field.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class GestureRecognize extends AONUnit {
    private final static String TAG = "GestureRecognize";
    /**
     * Assigned before the remote registration runs, so it survives a failed registration.
     * unRegisterGesture leaves it untouched.
     */
    private AONEventCallback mAONEventCallback = null;

    public GestureRecognize(Context context) {
        super(context);
    }

    @Override
    public int getEngineType() {
        return 393221;
    }

    public int start() {
        CVLog.i(TAG, "start");
        // One read of the field is used for both the null check and the call.
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try{
                return service.start(393221);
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
                return service.stop(393221);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int registerGesture(AONEventCallback observer) throws RemoteException {
        // A null observer returns 8193 ahead of any service check.
        if (observer == null) {
            return 8193;
        }
        if (service == null) {
            return 4099;
        } else {
            mAONEventCallback = observer;
            CVLog.i(TAG, "register");
            try {
                // The service gets the stub, and aonlistener then forwards to the stored observer.
                return service.registerListener(aonlistener, 393221);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int unRegisterGesture() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                // The aonlistener instance must match the one registered.
                return service.unRegisterListener(aonlistener, 393221);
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
                // Two callbacks per parameterised event: the code, then faceInfo's extra data
                // through another onAONEvent overload.
                mAONEventCallback.onAONEvent(algoType, event);
                mAONEventCallback.onAONEvent(algoType, faceInfo.getExtraData());
            }
        }
    };
}
