// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.base;

import android.graphics.Bitmap;

import com.oplus.aiunit.core.FrameUnit;
import com.oplus.aiunit.core.ParamPackage;
import com.oplus.aiunit.core.protocol.common.ErrorCode;
import com.oplus.aiunit.core.protocol.common.ImageFormat;

import java.util.ArrayList;
import java.util.List;

/** The input of one request: frames, custom params (stored as "custom::" + key) and a JSON source. */
public class FrameInputSlot {
    private final AIContext aiContext;
    private final ParamPackage customParam = new ParamPackage();
    private final List<FrameUnit> frameUnits = new ArrayList<>();
    private String jsonSource;
    private Bitmap targetBitmap;
    private ErrorCode error = ErrorCode.kErrorNone;

    public FrameInputSlot(AIContext aiContext) {
        this.aiContext = aiContext;
    }

    public AIContext getAIContext() {
        return aiContext;
    }

    public void setCustomParam(String key, String value) {
        customParam.setParam("custom::" + key, value);
    }

    public ParamPackage getCustomParam() {
        return customParam;
    }

    public String getJsonSource() {
        return jsonSource;
    }

    public void setJsonSource(String jsonSource) {
        this.jsonSource = jsonSource;
    }

    /** Sends bitmap as the first frame (RGBA); 0 when set. */
    public int setTargetBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            setError(ErrorCode.kErrorInvalidParam);
            return ErrorCode.kErrorInvalidParam.value();
        }
        targetBitmap = bitmap;
        FrameUnit unit = aiContext.applyFrameUnit(bitmap.getWidth() * bitmap.getHeight() * 4);
        if (unit == null) {
            return ErrorCode.kErrorNoBufferSpace.value();
        }
        unit.setFlag(1);
        unit.setBitmap(bitmap);
        frameUnits.remove(getFrameUnit(0));
        frameUnits.add(0, unit);
        return ErrorCode.kErrorNone.value();
    }

    public Bitmap getTargetBitmap() {
        return targetBitmap;
    }

    /** Sends width x height pixels of data in format as the first frame; 0 when set. */
    public int setTargetData(byte[] data, int width, int height, ImageFormat format) {
        if (data == null || data.length == 0) {
            return ErrorCode.kErrorInvalidParam.value();
        }
        FrameUnit unit = aiContext.applyFrameUnit(data.length);
        if (unit == null) {
            return ErrorCode.kErrorNoBufferSpace.value();
        }
        unit.setFlag(1);
        unit.setWidth(width);
        unit.setHeight(height);
        unit.setChannel(Math.max(1, data.length / Math.max(1, width * height)));
        unit.setImageFormatDirectly(format);
        unit.setData(data);
        frameUnits.remove(getFrameUnit(0));
        frameUnits.add(0, unit);
        return ErrorCode.kErrorNone.value();
    }

    public void setFragmentBitmap(FrameUnit frameUnit, Bitmap bitmap, String tag) {
        frameUnit.addFragment(tag, bitmap);
    }

    public FrameUnit getFrameUnit(int index) {
        return index >= 0 && index < frameUnits.size() ? frameUnits.get(index) : null;
    }

    public List<FrameUnit> getFrameUnits() {
        return frameUnits;
    }

    /** The index of frameUnit in the slot (added when new); negative when there is none. */
    public int addFrameUnit(FrameUnit frameUnit) {
        if (frameUnit == null) {
            return -1;
        }
        if (!frameUnits.contains(frameUnit)) {
            frameUnits.add(frameUnit);
        }
        return frameUnits.indexOf(frameUnit);
    }

    public void cleanExistFrameUnit() {
        frameUnits.clear();
    }

    public void setError(ErrorCode error) {
        this.error = error;
    }

    public ErrorCode getError() {
        return error;
    }

    public ErrorCode transErrorCode(int code) {
        return ErrorCode.of(code);
    }
}
