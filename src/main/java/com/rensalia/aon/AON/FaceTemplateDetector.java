/*
 * Drives engine type 393225 of the inherited AON service and adds face-template management on top
 * of the usual listener lifecycle. Register, unregister, start and stop use getEngineType() and
 * forward events and FaceInfo extra data to one stored callback. The count, enroll and remove
 * calls go straight to the service by sensor id and user id or token, without the engine type.
 * Their failure values differ: count and remove return -1, while enroll returns 4099 both when the
 * service is null and when the call throws.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.RemoteException;
import android.view.Surface;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

/**
 * 人脸模板管理类
 *
 */
public class FaceTemplateDetector extends AONUnit {
    private static final String TAG = "FaceTemplateDetector";

    public FaceTemplateDetector(Context context) {
        super(context);
    }

    /**
     * Callback used by the stub. It is replaced by each registerListener call and not cleared on
     * unregister.
     */
    private AONEventCallback mAONEventCallback = null;

    /**
     * The stub is the identity the service registers and later removes.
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
     * 注册人脸信息回调
     *
     * @param listener 结果检测回调接口
     * @return int 结果检测注册后的结果
     */
    public int registerListener(AONEventCallback listener) throws RemoteException {
        // A null listener returns 8193 before the service is looked at.
        if (null == listener) {
            return 8193;
        }
        if (null== service) {
            return 4099;
        }
        // Stored before the remote call, so it remains even when 4100 is returned.
        mAONEventCallback = listener;
        CVLog.i(TAG, "register");
        try {
            return service.registerListener(aonlistener, getEngineType());
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 反注册人脸信息回调
     * @return 反注册成功后返回的结果
     */
    public int unRegisterListener() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        if (null== service) {
            return 4099;
        }
        try {
            return service.unRegisterListener(aonlistener, getEngineType());
        } catch (RemoteException e) {
            e.printStackTrace();
            // Same 4100 the method would reach by falling through. Other exceptions take that
            // path.
            return 4100;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 打开结果检测服务
     *
     * @return int 结果检测服务是否成功打开
     */
    public int start() {
        CVLog.i(TAG, "start");
        if (null== service) {
            return 4099;
        }
        try {
            return service.start(getEngineType());
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 关闭结果检测服务
     *
     * @return 关闭结果检测服务后的结果
     */
    public int stop() {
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


    /**
     * 获取已注册的人脸模板数量
     *
     * @return 模板数量, 失败时为 -1
     */
    public int getEnrolledFaceCount(int sensorId, String userId) throws RemoteException {
        // -1 keeps a genuine count of 0 distinct from failure.
        if (null == service) {
            return -1;
        }
        try {
            // Passes the service's count through unchanged.
            int enrolledFaceNum = service.getEnrolledFaceCount(sensorId, userId);
            CVLog.d(TAG, "enrolledFaceNum num = " + enrolledFaceNum + ", userId = " + sensorId);
            return enrolledFaceNum;
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 录入人脸模板
     */
    public int enroll(int sensorId, String token, Surface previewSurface){
        CVLog.i(TAG, "enroll face");
        if (null== service) {
            return 4099;
        }
        try {
            // The preview Surface is passed to the service together with the sensor id and token.
            // The result is whatever the service returns.
            return service.enroll(sensorId, token, previewSurface);
        } catch (RemoteException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        // A thrown call also ends here, so 4099 alone does not show whether the service was
        // missing or the call failed.
        return 4099;
    }

    /**
     * 删除人脸模板
     *
     * @return 删除结果, 失败时为 -1
     */
    public int remove(int sensorId, String userId) throws RemoteException {
        CVLog.i(TAG, "deleteTemplates");
        if (null== service) {
            return -1;
        }
        try {
            // Deletes by sensor id and user id, and returns the service's result or -1 on failure.
            return service.remove(sensorId, userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int getEngineType() {
        // Used only by the four lifecycle calls. The template calls do not send an engine type.
        return 393225;
    }

}
