/*
 * Reads the recommendation detector's JSON result and returns its processedResult list of ints.
 */
package com.oplus.aiunit.common.slot;

import com.oplus.aiunit.common.result.AppRecommendationResult;
import com.oplus.aiunit.core.base.AIContext;
import com.oplus.aiunit.core.base.FrameOutputSlot;

import java.util.List;

public class AppRecommendationOutputSlot extends FrameOutputSlot {
    public AppRecommendationOutputSlot(AIContext aiContext) {
        super(aiContext);
    }

    /**
     * Returns null when the JSON result cannot be parsed, and an empty list when it parses but has
     * no processedResult array.
     */
    public List<Integer> getRecommendationResult() {
        AppRecommendationResult result = AppRecommendationResult.fromJson(getJsonResult());
        if (result == null) {
            return null;
        }
        return result.getProcessedResult();
    }
}
