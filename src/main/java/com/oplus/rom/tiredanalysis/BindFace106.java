/*
 * Connects to the AON service, runs one face engine and forwards each face event to an OnPoint
 * receiver. start() binds through init(); once connected, the callback registers the listener and
 * starts the engine, and stop() undoes both and calls destroy(). The two volatile flags link these
 * calls: a stop() that arrives while binding is only recorded, and the connect callback then runs
 * it. The AON feature flag picks the engine type and whether events carry landmark points or eye
 * and face states.
 */
package com.oplus.rom.tiredanalysis;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.common.ConnectionCallback;
import com.rensalia.aon.utils.IAONEventListener;
import com.rensalia.aon.utils.core.FaceInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class BindFace106 extends AONUnit {

    private static final int OPEN_EYE_STATE = 1;
    private static final int HAS_FACE = 1;
    private Context mContext;
    private OnPoint mOnPoint;

    /**
     * Looked up by reflection once per instance, in the initializer below; if FaceInfo lacks
     * getExtraData, construction fails with a RuntimeException.
     */
    private Method mGetExtraData;
    {
        try {
            mGetExtraData = FaceInfo.class.getDeclaredMethod("getExtraData");
            mGetExtraData.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /* From AON service start() interface. This flag is used for judging whether the AON is in
     * the process of starting */
    private volatile boolean mIsAonStarting;
    /* Set when stop is requested while AON is still starting. When start service is returned, stop service */
    private volatile boolean mNeedStopAon;

    public BindFace106(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getEngineType() {
        // The AON flag is cached after its first read, so every call returns the same engine type
        // for the life of the process.
        if (TiredAnalysisUtils.isSupportTiredAnalysisAon()) {
            return 393217;
        }
        return 393233;
    }


    public Boolean getmIsAonStarting() {
        return mIsAonStarting;
    }

    public void setOnPoint(OnPoint onPoint) {
        this.mOnPoint = onPoint;
    }
    private IAONEventListener mListner = new IAONEventListener.Stub() {
        @Override
        public void onEvent(int eventType, int eventValue) throws RemoteException {

        }

        @Override
        public void onEventParam(int eventType, int eventValue, FaceInfo faceInfo)
                throws RemoteException {
            Log.e("TiredAnalysisManager","onEventParam");
            // If the reflective call fails, bundle stays null, the first read below throws, and
            // the broad catch only logs the event.
            Bundle bundle = null;
            try {
                bundle = (Bundle) mGetExtraData.invoke(faceInfo);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Log.e("TiredAnalysisManager","exception" + e.getMessage() );
            }
            try {
                if (!TiredAnalysisUtils.isSupportTiredAnalysisAon()) {
                    // Landmark mode passes the bundle's "points" list and "face" rectangle to
                    // onPoint; if setOnPoint was never called, this call also ends in the catch
                    // below.
                    ArrayList<PointF> listPointF = bundle.getParcelableArrayList("points", PointF.class);
                    RectF rectF = bundle.getParcelable("face", RectF.class);
                    mOnPoint.onPoint(listPointF, rectF);
                } else {
                    // A missing key reads as -1, which maps to false; for example eye_state 1 with
                    // has_face 0 gives onPointEyeState(true, false).
                    int isEyeState = bundle.getInt("eye_state", -1);
                    int hasFaceState = bundle.getInt("has_face", -1);
                    mOnPoint.onPointEyeState(isEyeState == OPEN_EYE_STATE,hasFaceState == HAS_FACE);
                }
            } catch (Exception e) {
                Log.e("TiredAnalysisManager","exception" + e.getMessage() + "  isSupportTiredAnalysisAon:" + TiredAnalysisUtils.isSupportTiredAnalysisAon());
            }
        }
    };

    public void start() {
        Log.d("TiredAnalysisManager", "BindFace106 start");
        mIsAonStarting = true;
        init(mContext, new ConnectionCallback() {
            @Override
            public void onServiceConnect() {
                Log.d("TiredAnalysisManager", "BindFace106 onServiceConnect");
                try {
                    // The starting flag is cleared only after register and start both return, so
                    // any stop() up to then is deferred and run just below.
                    prepareService();
                    service.registerListener(mListner, getEngineType());
                    service.start(getEngineType());
                    mIsAonStarting = false;
                    Log.d("TiredAnalysisManager", "BindFace106 registerListener mNeedStopAon " + mNeedStopAon);
                    // A deferred stop runs whether or not start succeeded, so the listener and
                    // binding are always released.
                    if (mNeedStopAon) {
                        stop();
                        mNeedStopAon = false;
                    }
                } catch (RemoteException e) {
                    // On failure both flags are cleared, so a later stop() takes the service path,
                    // and the error is rethrown on the callback's thread.
                    mIsAonStarting = false;
                    mNeedStopAon = false;
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onServiceDisconnect() {
                // A disconnect clears both flags, so a stop() requested during binding is
                // discarded and later stop() calls take the service path.
                mIsAonStarting = false;
                mNeedStopAon = false;
            }
        });
    }

    public void stop() {
        Log.d("TiredAnalysisManager", "BindFace106 stop mIsAonStarting = " + mIsAonStarting);
        // While starting, the request is only recorded for the connect callback to run.
        if (mIsAonStarting) {
            Log.d("TiredAnalysisManager", "BindFace106 stop fail");
            mNeedStopAon = true;
        } else {
            if (service != null) {
                try {
                    service.stop(getEngineType());
                    service.unRegisterListener(mListner, getEngineType());
                    destroy();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

}
