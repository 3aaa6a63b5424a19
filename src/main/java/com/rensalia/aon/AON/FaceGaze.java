/*
 * Wraps engine type 393217 and decides gaze on the client side. Only parameterised service events
 * are handled. When one carries code 65540, decideFaceGaze replaces that code with a verdict
 * computed from the face size and head angles, judged under the phone orientation set through
 * setPhoneOrientation. The callback then gets the code, followed by the FaceInfo extra data when
 * present. Status methods return 4099 without a service and 4100 on a caught exception.
 * registerGaze catches only RemoteException, so other exceptions from its call reach the caller.
 */
package com.rensalia.aon.AON;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.common.CVLog;
import com.rensalia.aon.utils.core.FaceInfo;

/**
 * 注视结果检测类
 *
 */
public class FaceGaze extends AONUnit {
    private static final String TAG = "FaceGaze";
    /**
     * Only half of this value, 150, is used, shifted by 75 to give the size bounds 225 and 75.
     */
    private static final int FACE_DETECT_SIZE = 300;
    private AONEventCallback mAONEventCallback = null;
    /**
     * Defaults to 0, so the orientation-0 rule applies until setPhoneOrientation is called.
     */
    private int mOrientation;

    public FaceGaze(Context context) {
        super(context);

    }


    private IAONEventListener aonlistener = new IAONEventListener.Stub() {

        @Override
        public void onEvent(int engineType, int event) throws RemoteException {

        }

        @Override
        public void onEventParam(int engineType, int event, FaceInfo info) throws RemoteException {
            CVLog.i(TAG, "[event = " + event);
            // Only 65540 is recomputed locally. Any other code is forwarded unchanged.
            if (event == 65540) {
                event = decideFaceGaze(info);
            }
            if (null != mAONEventCallback) {
                mAONEventCallback.onAONEvent(engineType, event);
                // A null FaceInfo still lets the event code through but skips the extra-data call.
                if (info != null) {
                    mAONEventCallback.onAONEvent(engineType, info.getExtraData());
                }
            }
        }
    };

    /**
     * 注册注视结果回调
     *
     * @param listener 注视结果检测回调接口
     * @return int 注视结果检测注册后的结果
     */
    public int registerGaze(AONEventCallback listener) throws RemoteException {
        if (null == listener) {
            return 8193;
        }
        if (null== service) {
            return 4099;
        }
        mAONEventCallback = listener;
        CVLog.i(TAG, "register");
        try {
            return service.registerListener(aonlistener, 393217);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 4100;

    }

    @Override
    public int getEngineType() {
        return 393217;
    }

    private boolean checkInWorkThread() {
        // True when the current thread is not the main looper's thread.
        return Thread.currentThread() != Looper.getMainLooper().getThread();
    }


    /**
     * 反注册注视结果回调
     *
     * @return int 反注册成功后返回的结果
     */
    public int unRegisterGaze() throws RemoteException {
        CVLog.i(TAG, "unRegister");
        if (null== service) {
            return 4099;
        }
        try {
            return service.unRegisterListener(aonlistener, 393217);
        } catch (RemoteException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 打开注视结果检测服务
     *
     * @return int 注视结果检测服务是否成功打开
     */
    public int start(){
        CVLog.i(TAG, "start");
        if (null== service) {
            return 4099;
        }
        try {
            return service.start(393217);
        } catch (RemoteException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 关闭注视结果检测服务
     *
     * @return 关闭注视结果检测服务后的结果
     */
    public int stop(){
        CVLog.i(TAG, "stop");
        if (null== service) {
            return 4099;
        }
        try {
            return service.stop(393217);
        } catch (RemoteException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 4100;
    }

    /**
     * 输入处理时要求的手机方向
     *
     * @param mOrientation 注视结果检测服务输入时要求的手机方向
     */
    public void setPhoneOrientation(int mOrientation) {
        // Values 0 to 3 select a rule in decideFaceGaze, and any other value makes it return
        // 65539.
        this.mOrientation = mOrientation;
    }

    /**
     * 判断人眼注视函数
     *
     * @param info 人脸信息
     * @return int 人脸注视结果: 65537 注视, 65538 未注视, 65539 方向不匹配
     */
    private int decideFaceGaze(FaceInfo info) {
        // Starts as not gazing and becomes 65537 only when every angle bound of the current
        // orientation holds.
        int FaceGaze = 65538;
        if (info == null) {
            return FaceGaze;
        }
        // Face width and height are checked only for orientations 1 to 3. Orientation 0 goes
        // straight to the angle test.
        int centerWidth = info.getmWidth();
        int centerHeight = info.getmHeight();
        CVLog.d(TAG, "centerWidth=" + centerWidth + "   centerHeight=" + centerHeight);
        // For orientations 1 to 3 a face outside the size bound is not gazing; one inside goes on
        // to the angle rules below.
        // Example: 300 / 2 + 75 = 225, so width 225 passes and width 226 does not.
        if (mOrientation == 2 && centerWidth > FACE_DETECT_SIZE / 2 + 75) {
            return FaceGaze;
        }
        if (mOrientation == 3 && centerWidth < FACE_DETECT_SIZE / 2 - 75) {
            // 300 / 2 - 75 = 75, so a width of at least 75 passes.
            return FaceGaze;
        }
        // Orientation 1 bounds the height instead: a height above 225 is not gazing.
        if (mOrientation == 1 && centerHeight > FACE_DETECT_SIZE / 2 + 75) {
            return FaceGaze;
        }
        float pitch = info.getmPitch();
        float yaw = info.getmYaw();
        float roll = info.getmRoll();
        CVLog.d(TAG, "pitch=" + pitch + "    yaw=" + yaw + "    roll=" + roll);
        CVLog.d(TAG, "mOrientation=" + mOrientation);
        if (mOrientation == 0) {
            // Example: pitch 5, yaw -10 and roll 0 give abs(yaw+5) = 5 < 10 and abs(roll+5) = 5 <
            // 40, so 65537. Yaw 6 gives abs(11), which fails, so the result stays 65538.
            if (pitch > -10f && pitch < 25f && Math.abs(yaw + 5) < 10f && Math.abs(roll + 5) < 40f) {
                FaceGaze = 65537;
            }
        } else if (mOrientation == 2) {
            // Orientation 2 accepts an asymmetric yaw window, -5 to 27, and abs(roll) under 30.
            // Yaw 27 itself fails because the bounds are exclusive.
            if (pitch > -15f && pitch < 20f && yaw > -5f && yaw < 27f && Math.abs(roll) < 30f) {
                FaceGaze = 65537;
            }
        } else if (mOrientation == 3) {
            // Orientation 3 mirrors orientation 2 with a yaw window of -32 to 2 and a slightly
            // shifted pitch window.
            if (pitch > -20f && pitch < 15f && yaw > -32f && yaw < 2f && Math.abs(roll) < 30f) {
                FaceGaze = 65537;
            }
        } else if (mOrientation == 1) {
            // Orientation 1 centres yaw on -1: yaw -10.5 gives abs(-9.5) < 10 and passes, while
            // yaw 9 gives abs(10) and fails.
            if (pitch > -25f && pitch < 10f && Math.abs(yaw + 1) < 10f && Math.abs(roll) < 40f) {
                FaceGaze = 65537;
            }
        } else {
            // Reached for any orientation outside 0 to 3. Such values also match none of the size
            // checks above.
            FaceGaze = 65539;
        }

        return FaceGaze;
    }

}
