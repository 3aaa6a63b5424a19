// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.base;

import android.graphics.Bitmap;

import com.oplus.aiunit.core.FramePackage;
import com.oplus.aiunit.core.FrameUnit;

import java.util.ArrayList;
import java.util.List;

/** The output of one request: the frames asked for before it runs, the answer package after. */
public class FrameOutputSlot {
    private final AIContext aiContext;
    private final List<FrameUnit> frameUnits = new ArrayList<>();
    private FramePackage framePackage;

    public FrameOutputSlot(AIContext aiContext) {
        this.aiContext = aiContext;
    }

    public AIContext getAIContext() {
        return aiContext;
    }

    public int addFrameUnit(FrameUnit frameUnit) {
        if (frameUnit == null) {
            return -1;
        }
        frameUnits.add(frameUnit);
        return frameUnits.size() - 1;
    }

    public List<FrameUnit> getFrameUnits() {
        return frameUnits;
    }

    public FramePackage getFramePackage() {
        return framePackage;
    }

    void setFramePackage(FramePackage answer) {
        framePackage = answer;
    }

    /** The unit's JSON answer. */
    public String getJsonResult() {
        return framePackage == null ? null : framePackage.getParamStr(FramePackage.KEY_JSON_RESULT);
    }

    /** The answered image under tag: a whole frame so tagged, or a fragment. */
    public Bitmap getBitmap(String tag) {
        if (framePackage == null) {
            return null;
        }
        for (FrameUnit unit : framePackage.getOutputUnits()) {
            Bitmap bitmap = tag.equals(unit.getTag()) ? unit.getBitmap() : unit.getFragment(tag);
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }

    /** The first answered image. */
    public Bitmap getOutputBitmap() {
        if (framePackage == null) {
            return null;
        }
        for (FrameUnit unit : framePackage.getOutputUnits()) {
            if (unit.getBitmap() != null) {
                return unit.getBitmap();
            }
        }
        return null;
    }
}
