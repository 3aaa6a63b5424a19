/*
 * Feeds an int array to the recommendation detector by serializing it as JSON source text and
 * pairing that text with a single frame unit that holds no copy of the values.
 */
package com.oplus.aiunit.common.slot;

import com.oplus.aiunit.common.result.AppRecommendationSource;
import com.oplus.aiunit.core.FrameUnit;
import com.oplus.aiunit.core.base.AIContext;
import com.oplus.aiunit.core.base.FrameInputSlot;
import com.oplus.aiunit.core.protocol.common.ErrorCode;
import com.oplus.aiunit.core.protocol.common.ImageFormat;
import com.oplus.aiunit.core.utils.AILog;

import java.util.ArrayList;
import java.util.List;

public class AppRecommendationInputSlot extends FrameInputSlot {
    private static final String TAG = "RecommendationInputSlot";

    public AppRecommendationInputSlot(AIContext aiContext) {
        super(aiContext);
    }

    public void setValue(int[] values) {
        // At least 100 values are required; a null or shorter array records kErrorInvalidParam and
        // leaves the source and the frame units untouched.
        if (values == null || values.length < 100) {
            AILog.e(TAG, "invalid input value.");
            setError(ErrorCode.kErrorInvalidParam);
            return;
        }

        List<Integer> faValues = new ArrayList<>();
        for (int value: values) {
            faValues.add(value);
        }
        AppRecommendationSource faSource = new AppRecommendationSource(faValues);
        setJsonSource(faSource.toJson().toString());
        // Old frame units are cleared so that only this one remains; the JSON source is already
        // set at this point, so if the apply below fails the source stays in place alongside the
        // recorded error.
        cleanExistFrameUnit();
        FrameUnit frameUnit = getAIContext().applyFrameUnit(0);
        if (frameUnit == null) {
            setError(ErrorCode.kErrorInvalidParam);
            return;
        }
        // The unit is requested with 0 and described as 1x1x1 with format IGNORED, since the
        // values travel only in the JSON source.
        frameUnit.setFlag(1);
        frameUnit.setWidth(1);
        frameUnit.setHeight(1);
        frameUnit.setChannel(1);
        frameUnit.setImageFormatDirectly(ImageFormat.IGNORED);
        addFrameUnit(frameUnit);
    }
}
