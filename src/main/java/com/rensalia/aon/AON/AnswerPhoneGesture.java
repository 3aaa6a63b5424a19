/*
 * Gives one detection engine of the inherited AON service, type 393220, a callback API. The caller
 * registers a callback, then uses start and stop to drive detection, and
 * unRegisterAnswerPhoneGesture detaches the binder stub. Service events arrive on the stub and go
 * to the one stored callback. Each status method returns 4099 when the inherited service is null,
 * 4100 when the remote call throws, and otherwise the service's own result.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

/**
 * 接电话手势检测类
 *
 */
public class AnswerPhoneGesture extends AONUnit{

    private static final String TAG = "AnswerPhoneGesture";
    /**
     * Single callback slot read by the stub. A later register replaces it, and unregistering does
     * not clear it.
     */
    private AONEventCallback mAONEventCallback = null;

    public AnswerPhoneGesture(Context context) {
        super(context);
    }

    /**
     * The same stub instance is passed to both registerListener and unRegisterListener. Events are
     * dropped while no callback is stored.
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
     * 注册接电话手势回调
     *
     * @param listener 接电话手势检测回调接口
     * @return int 接电话手势检测注册后的结果
     */
    public int registerAnswerPhoneGesture(AONEventCallback listener) throws RemoteException {
        // The argument check runs before the service check, so a null listener yields 8193 even
        // when the service is also null.
        if (null == listener) {
            return 8193;
        }
        if (null== service) {
            return 4099;
        }
        // The callback is stored before the remote call, so it stays set even when registration
        // throws and 4100 is returned.
        mAONEventCallback = listener;
        CVLog.i(TAG, "register");
        try {
            return service.registerListener(aonlistener, 393220);
        } catch (RemoteException e) {
           e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;

    }

    @Override
    public int getEngineType() {
        // Matches the literal 393220 that every remote call in this class passes.
        return 393220;
    }


    /**
     * 反注册接电话手势回调
     *
     * @return int 反注册成功后返回的结果
     */
    public int unRegisterAnswerPhoneGesture() throws RemoteException {
        // Logs before the null check, so the log line appears even when 4099 is returned.
        CVLog.i(TAG, "unRegister");
        if (null== service) {
            return 4099;
        }
        try {
            return service.unRegisterListener(aonlistener, 393220);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 打开接电话手势检测服务
     *
     * @return int 接电话手势检测服务是否成功打开
     */
    public int start(){
        CVLog.i(TAG, "start");
        if (null== service) {
            return 4099;
        }
        try {
            // Does not check for a registered callback; it only forwards the engine type.
            return service.start(393220);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 关闭接电话手势检测服务
     *
     * @return 关闭接电话手势检测服务后的结果
     */
    public int stop(){
        CVLog.i(TAG, "stop");
        if (null== service) {
            return 4099;
        }
        try {
            return service.stop(393220);
        } catch (RemoteException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

}
