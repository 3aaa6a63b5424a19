/*
 * Exposes engine type 393228 of the inherited AON service through register, unregister, start and
 * stop. Unlike its sibling wrappers, every remote call gets the type from getEngineType(), so that
 * method alone decides which engine is addressed. A binder stub forwards the service's events, and
 * for face events also the extra data, to the stored callback. Failures return 4099 without a
 * service and 4100 when a remote call throws.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class FaceDistanceDetector extends AONUnit {

    private static final String TAG = "FaceDistanceDetector";
    /**
     * Shared between register and the stub. It is replaced on each register and never cleared.
     */
    private AONEventCallback mAONEventCallback = null;

    public FaceDistanceDetector(Context context) {
        super(context);
    }

    /**
     * One stub per instance, registered and unregistered by identity with the service.
     */
    private IAONEventListener aonlistener = new IAONEventListener.Stub() {
        @Override
        public void onEvent(int engineType, int event) throws RemoteException {
            CVLog.i(TAG, "event=" + event);
            if (null != mAONEventCallback) {
                mAONEventCallback.onAONEvent(engineType, event);
            }
        }

        @Override
        public void onEventParam(int engineType, int event, FaceInfo object) throws RemoteException {
            CVLog.i(TAG, "[event=" + event);
            if (null != mAONEventCallback) {
                mAONEventCallback.onAONEvent(engineType, event);
                mAONEventCallback.onAONEvent(engineType, object.getExtraData());
            }
        }
    };

    /**
     * 注册人脸距离检测回调
     *
     * @param listener 人脸距离检测回调接口
     * @return int 人脸距离检测注册后的结果
     */
    public int register(AONEventCallback listener) throws RemoteException {
        // Checked first, so a null listener returns 8193 even without a service.
        if (null == listener) {
            return 8193;
        }
        if (null== service) {
            return 4099;
        }
        // Kept even if registerListener then throws and 4100 comes back.
        mAONEventCallback = listener;
        CVLog.i(TAG, "register");
        try {
            // The engine type comes from getEngineType(), so an override also changes
            // registration, start, stop and unregister.
            return service.registerListener(aonlistener, getEngineType());
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;

    }

    @Override
    public int getEngineType() {
        // Source of the engine type for all four remote calls below.
        return 393228;
    }


    /**
     * 反注册人脸距离检测回调
     *
     * @return int 反注册成功后返回的结果
     */
    public int unRegister() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        if (null== service) {
            return 4099;
        }
        try {
            // Removes the stub from the service. The stored callback stays until the next
            // register.
            return service.unRegisterListener(aonlistener, getEngineType());
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 打开人脸距离检测服务
     *
     * @return int 人脸距离检测服务是否成功打开
     */
    public int start(){
        CVLog.i(TAG, "start");
        if (null== service) {
            return 4099;
        }
        try {
            // No registration is needed before start. The service's return value is passed
            // straight back.
            return service.start(getEngineType());
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 关闭人脸距离检测服务
     *
     * @return 关闭人脸距离检测服务后的结果
     */
    public int stop(){
        CVLog.i(TAG, "stop");
        if (null== service) {
            return 4099;
        }
        try {
            return service.stop(getEngineType());
        } catch (RemoteException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }
}
