/*
 * Connects engine type 393218 of the inherited AON service to a caller's callback. Registering
 * stores the callback and hands a binder stub to the service, and start and stop drive the engine
 * by type. Only plain event codes reach the callback, because the parameterised path does nothing.
 * Every status method returns 4099 without a service and 4100 when the remote call throws.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

public class FaceDirection extends AONUnit{

    private static final String TAG = "FaceDirection";
    /**
     * The only callback this instance forwards to. Each registerDirection call replaces it.
     */
    private AONEventCallback mAONEventCallback = null;

    public FaceDirection(Context context) {
        super(context);
    }

    /**
     * The same stub object is used for registration and unregistration.
     */
    private IAONEventListener aonlistener = new IAONEventListener.Stub() {

        @Override
        public void onEvent(int engineType, int event) throws RemoteException {
            // Logs at debug level, then forwards the code only while a callback is stored.
            CVLog.d(TAG, "event=" + event);
            if (null != mAONEventCallback) {
                mAONEventCallback.onAONEvent(engineType, event);
            }
        }

        @Override
        public void onEventParam(int engineType, int event, FaceInfo object) throws RemoteException {
        }
    };

    /**
     * 注册方向结果回调
     *
     * @param listener 方向检测回调接口
     * @return int 方向检测注册后的结果
     */
    public int registerDirection(AONEventCallback listener) throws RemoteException {
        // Null listener gives 8193 and leaves any earlier callback untouched.
        if (null == listener) {
            return 8193;
        }
        if (null== service) {
            return 4099;
        }
        // Assigned before the service call, so it stays set even when that call throws.
        mAONEventCallback = listener;
        CVLog.i(TAG, "register");
        try {
            return service.registerListener(aonlistener, 393218);
        } catch (RemoteException e) {
           e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;

    }

    @Override
    public int getEngineType() {
        // The remote calls in this class pass 393218 directly rather than going through this
        // method.
        return 393218;
    }


    /**
     * 反注册方向结果回调
     *
     * @return int 反注册成功后返回的结果
     */
    public int unRegisterDirection() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        if (null== service) {
            return 4099;
        }
        try {
            // Removes only the stub from the service. mAONEventCallback keeps its last value.
            return service.unRegisterListener(aonlistener, 393218);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 打开方向结果检测服务
     *
     * @return int 方向检测服务是否成功打开
     */
    public int start(){
        CVLog.i(TAG, "start");
        if (null== service) {
            return 4099;
        }
        try {
            // Independent of registration: start and stop only pass the engine type through.
            return service.start(393218);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 关闭方向结果检测服务
     *
     * @return 关闭方向检测服务后的结果
     */
    public int stop(){
        CVLog.i(TAG, "stop");
        if (null== service) {
            return 4099;
        }
        try {
            return service.stop(393218);
        } catch (RemoteException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

}
