// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.base;

import android.graphics.Bitmap;

import com.oplus.aiunit.core.FrameUnit;
import com.oplus.aiunit.core.callback.IAIMessenger;
import com.oplus.aiunit.core.data.ParamsKt;
import com.oplus.aiunit.core.protocol.common.ErrorCode;

/** An input of bitmaps: the main one, further ones by tag, and a messenger for progress. */
public class BitmapInputSlot extends FrameInputSlot {
    public BitmapInputSlot(AIContext aiContext) {
        super(aiContext);
    }

    /** Sends bitmap as the main frame, dropping the frames set before when clean; 0 when set. */
    public int setValue(Bitmap bitmap, boolean clean) {
        return setValue(bitmap, clean, true);
    }

    /** As setValue(bitmap, clean), the frame freed after the request when autoClean. */
    public int setValue(Bitmap bitmap, boolean clean, boolean autoClean) {
        if (clean) {
            cleanExistFrameUnit();
        }
        int code = setTargetBitmap(bitmap);
        if (code == 0) {
            getFrameUnit(0).setAutoClean(autoClean);
        }
        return code;
    }

    /** Adds bitmap as a further frame under tag; negative when it can't. */
    public int setBitmap(Bitmap bitmap, String tag, boolean autoClean) {
        if (bitmap == null) {
            setError(ErrorCode.kErrorInvalidParam);
            return -1;
        }
        FrameUnit unit = getAIContext().applyFrameUnit(bitmap.getWidth() * bitmap.getHeight() * 4);
        if (unit == null) {
            return -1;
        }
        unit.setFlag(1);
        unit.setBitmap(bitmap);
        unit.setTag(tag);
        unit.setAutoClean(autoClean);
        return addFrameUnit(unit);
    }

    public void setMessenger(IAIMessenger messenger) {
        getCustomParam().setParam(ParamsKt.PARAM_KEY_CLIENT_MESSENGER, messenger);
    }
}
