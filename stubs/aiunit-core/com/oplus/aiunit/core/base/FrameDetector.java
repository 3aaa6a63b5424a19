// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.base;

import android.content.Context;
import android.os.RemoteException;

import com.oplus.aiunit.core.AIUnit;
import com.oplus.aiunit.core.FramePackage;
import com.oplus.aiunit.core.FrameUnit;
import com.oplus.aiunit.core.IRensaLiaService;
import com.oplus.aiunit.core.ParamPackage;
import com.oplus.aiunit.core.data.Parameters;
import com.oplus.aiunit.core.data.ParamsKt;
import com.oplus.aiunit.core.protocol.common.ErrorCode;
import com.oplus.aiunit.core.utils.AILog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client of one unit of the AI service, named by unitName: makes the slots, and runs a request through the
 * service's binder (see AIUnit).
 */
public class FrameDetector<I extends FrameInputSlot, O extends FrameOutputSlot> implements AIContext {
    private static final String TAG = "FrameDetector";
    protected Context mContext;
    private final String unitName;
    private int[] configMemoryPool;
    private ParamPackage parameters;
    private ExecutorService executor;

    public FrameDetector(Context context, String unitName) {
        this.mContext = context;
        this.unitName = unitName;
    }

    public String getUnitName() {
        return unitName;
    }

    /** The unit is on this device (the AI service says so). */
    public boolean isSupported() {
        return AIUnit.isUnitSupported(mContext, unitName);
    }

    @SuppressWarnings("unchecked")
    public I createInputSlot() {
        return (I) new FrameInputSlot(this);
    }

    @SuppressWarnings("unchecked")
    public O createOutputSlot() {
        return (O) new FrameOutputSlot(this);
    }

    @Override
    public FrameUnit applyFrameUnit(int size) {
        return size < 0 ? null : new FrameUnit(size);
    }

    public int[] getConfigMemoryPool() {
        return configMemoryPool;
    }

    public void setConfigMemoryPool(int[] pool) {
        configMemoryPool = pool;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters == null ? null : parameters.applyParam();
    }

    public synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** Connects to the AI service; kErrorNone when it is there. */
    public ErrorCode start() {
        return AIUnit.connect(mContext) != null ? ErrorCode.kErrorNone : ErrorCode.kErrorNotConnected;
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /** Fills the request: the detector's parameters, the input's params, JSON source and frames, the output frames. */
    public void preProcess(FrameInputSlot iSlot, FrameOutputSlot oSlot, FramePackage framePackage) {
        ParamPackage params = framePackage.getParamPackage();
        params.setParam(ParamsKt.PARAM_KEY_UNIT_NAME, unitName);
        params.setParam(ParamsKt.PARAM_KEY_CLIENT_PACKAGE_NAME, mContext.getPackageName());
        params.mergeParam(parameters);
        params.mergeParam(iSlot.getCustomParam());
        if (iSlot.getJsonSource() != null) {
            params.setParam(FramePackage.KEY_JSON_SOURCE, iSlot.getJsonSource());
        }
        framePackage.getInputUnits().addAll(iSlot.getFrameUnits());
        framePackage.getOutputUnits().addAll(oSlot.getFrameUnits());
    }

    /** Runs one request on the unit; the answer lands in outputSlot. */
    public ErrorCode process(FrameInputSlot inputSlot, FrameOutputSlot outputSlot) {
        if (inputSlot.getError() != ErrorCode.kErrorNone) {
            return inputSlot.getError();
        }
        FramePackage request = new FramePackage(unitName);
        preProcess(inputSlot, outputSlot, request);
        if (request.getErrorCode() != ErrorCode.kErrorNone) {
            outputSlot.setFramePackage(request);
            return request.getErrorCode();
        }
        IRensaLiaService service = AIUnit.connect(mContext);
        if (service == null) {
            return ErrorCode.kErrorNotConnected;
        }
        try {
            FramePackage answer = service.process(request);
            outputSlot.setFramePackage(answer);
            return answer.getErrorCode();
        } catch (RemoteException e) {
            AILog.e(TAG, "process " + unitName, e);
            return ErrorCode.kErrorNotConnected;
        }
    }
}
