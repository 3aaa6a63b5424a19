/*
 * Binds the name "app_recommendation" to a frame detector whose input slot turns an int array into
 * a JSON source and whose output slot parses the JSON result back into a list of ints.
 */
package com.oplus.aiunit.common.detector;

import android.content.Context;

import com.oplus.aiunit.common.slot.AppRecommendationInputSlot;
import com.oplus.aiunit.common.slot.AppRecommendationOutputSlot;
import com.oplus.aiunit.core.base.FrameDetector;

public class AppRecommendationDetector extends FrameDetector<AppRecommendationInputSlot, AppRecommendationOutputSlot> {
    public AppRecommendationDetector(Context context) {
        super(context, "app_recommendation");
    }

    @Override
    public AppRecommendationInputSlot createInputSlot() {
        return new AppRecommendationInputSlot(this);
    }

    @Override
    public AppRecommendationOutputSlot createOutputSlot() {
        return new AppRecommendationOutputSlot(this);
    }
}
