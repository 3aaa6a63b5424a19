/*
 * Wraps engine type 393219 of the inherited AON service behind register, start, stop and
 * unregister calls. A binder stub receives the service's events and passes them on to the single
 * stored callback. Statuses follow one pattern: 8193 for a null listener on register, 4099 when
 * the inherited service is null, 4100 when the remote call throws, and otherwise the value the
 * service returns.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

/**
 * 防注视结果检测类
 *
 */
public class AntiPeeping extends AONUnit {
    private static final String TAG = "AntiPeeping";
    /**
     * Set only by registerAntiPeeping. It is not reset on unregister, and a second registration
     * overwrites it.
     */
    private AONEventCallback mAONEventCallback = null;

    public AntiPeeping(Context context) { super(context); }

    /**
     * This stub is the object registered with and removed from the service, so both calls must use
     * this same field.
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
     * 注册防注视结果回调
     *
     * @param listener 防注视结果检测回调接口
     * @return int 防注视结果检测注册后的结果
     */
    public int registerAntiPeeping(AONEventCallback listener) throws RemoteException {
        // A null listener returns 8193 before the service is checked, so nothing is stored.
        if (null == listener) {
            return 8193;
        }
        if (null== service) {
            return 4099;
        }
        // Stored ahead of the remote call, so a throwing registerListener still leaves this
        // callback in place.
        mAONEventCallback = listener;
        CVLog.i(TAG, "register");
        try {
            return service.registerListener(aonlistener, 393219);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;

    }

    @Override
    public int getEngineType() {
        // The other methods repeat 393219 as a literal instead of calling this method.
        return 393219;
    }


    /**
     * 反注册防注视结果回调
     *
     * @return int 反注册成功后返回的结果
     */
    public int unRegisterAntiPeeping() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        if (null== service) {
            return 4099;
        }
        try {
            // Unregisters the stub, not the callback, and the callback field keeps its value
            // afterwards.
            return service.unRegisterListener(aonlistener, 393219);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 打开防注视结果检测服务
     *
     * @return int 防注视结果检测服务是否成功打开
     */
    public int start(){
        CVLog.i(TAG, "start");
        if (null== service) {
            return 4099;
        }
        try {
            // Start and stop need no prior registration. Each one forwards 393219 and returns the
            // service's result.
            return service.start(393219);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 关闭防注视结果检测服务
     *
     * @return 关闭防注视结果检测服务后的结果
     */
    public int stop(){
        CVLog.i(TAG, "stop");
        if (null== service) {
            return 4099;
        }
        try {
            return service.stop(393219);
        } catch (RemoteException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

}
