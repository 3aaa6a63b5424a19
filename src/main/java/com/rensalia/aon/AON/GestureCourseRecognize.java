/*
 * Controls the remote AON service's engine 393222 through start, stop, register and unregister
 * calls, and can also push a course state to the service. Each call returns 4099 when the
 * inherited service handle is null. It returns 4100 when the remote call throws, and otherwise
 * returns whatever the service returns. Registering stores the caller's AONEventCallback and gives
 * the service the aonlistener stub, which forwards events to that callback. The callback field is
 * shared between registration and the stub.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class GestureCourseRecognize extends AONUnit {
    private final static String TAG = "GestureCourseRecognize";
    /**
     * Written by registerGestureCourse before the remote call, and read by aonlistener on each
     * incoming event. It is not cleared on unregister.
     */
    private AONEventCallback mAONEventCallback = null;

    public GestureCourseRecognize(Context context) {
        super(context);
    }

    @Override
    public int getEngineType() {
        return 393222;
    }

    public int start() {
        CVLog.i(TAG, "start");
        // A single read of the field keeps the null check and the call consistent.
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try{
                return service.start(393222);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Only reached when start threw.
        return 4100;
    }

    public int stop() {
        CVLog.i(TAG, "stop");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                return service.stop(393222);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int registerGestureCourse(AONEventCallback observer) throws RemoteException {
        // Checked first, so a null observer yields 8193 even when the service is also null.
        if (observer == null) {
            return 8193;
        }
        if (service == null) {
            return 4099;
        } else {
            mAONEventCallback = observer;
            CVLog.i(TAG, "register");
            try {
                // The service holds the stub, and events flow back through aonlistener to
                // mAONEventCallback.
                return service.registerListener(aonlistener, 393222);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }

    public int unRegisterGestureCourse() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        IAONService service = this.service;
        if(service == null) {
            return 4099;
        } else {
            try {
                // Must be the same aonlistener instance that was registered.
                return service.unRegisterListener(aonlistener, 393222);
            } catch(RemoteException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return 4100;
    }


    /**
     * Returns nothing. Any exception from the call is caught and printed, including the
     * NullPointerException raised when service is null, so the caller cannot tell whether the
     * state was applied.
     */
    public void setGestureCourseStateOuter(int state) {
        try {
            service.setGestureCourseState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                // Two calls per event: the event code, then faceInfo's extra data via another
                // onAONEvent overload.
                mAONEventCallback.onAONEvent(algoType, event);
                mAONEventCallback.onAONEvent(algoType, faceInfo.getExtraData());
            }
        }
    };
}
