// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core;

import android.content.Context;

import com.oplus.aiunit.core.base.FrameDetector;
import com.oplus.aiunit.core.base.FrameInputSlot;
import com.oplus.aiunit.core.base.FrameOutputSlot;
import com.oplus.aiunit.core.protocol.common.ErrorCode;
import com.oplus.aiunit.core.utils.AILog;

/** Base of the unit clients: runs an action once the detector is connected, failures go to the action. */
public abstract class AIConnector<I extends FrameInputSlot, O extends FrameOutputSlot> {
    protected final String TAG;
    private final Context context;
    private final FrameDetector<I, O> detector;

    public AIConnector(Context context, FrameDetector<I, O> detector, String name) {
        this.context = context;
        this.detector = detector;
        this.TAG = name;
    }

    public Context getContext() {
        return context;
    }

    public FrameDetector<I, O> getDetector() {
        return detector;
    }

    public boolean isSupported() {
        return detector.isSupported();
    }

    public boolean checkSupported() {
        return isSupported();
    }

    public <T> T runAction(Action<T> action) {
        ErrorCode code = detector.start();
        if (code != ErrorCode.kErrorNone) {
            return action.failure(code, "AI service not connected");
        }
        try {
            return action.run();
        } catch (RuntimeException e) {
            AILog.e(TAG, "runAction", e);
            return action.failure(ErrorCode.kErrorProcessFail, String.valueOf(e.getMessage()));
        }
    }

    public void stop() {
        detector.stop();
    }

    public void destroy() {
        detector.stop();
    }

    /** One request; failure gives the result for an error (null unless overridden). */
    public interface Action<T> {
        T run();

        default T failure(ErrorCode code, String msg) {
            return null;
        }
    }
}
