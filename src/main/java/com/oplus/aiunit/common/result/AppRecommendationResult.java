/*
 * Holds the app-recommendation output as a list of ints and converts it to and from JSON of the
 * form {"processedResult":[...]}; AppRecommendationOutputSlot uses it to read the detector's JSON
 * result.
 */
package com.oplus.aiunit.common.result;

import com.oplus.aiunit.core.protocol.ValueType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendationResult implements ValueType {
    public List<Integer> processedResult = new ArrayList<>();

    public AppRecommendationResult() {
    }

    public AppRecommendationResult(List<Integer> processedResult) {
        this.processedResult = processedResult;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < processedResult.size(); i++) {
                jsonArray.put(processedResult.get(i));
            }
            // A JSONException here is only printed, so the caller still gets an object, possibly
            // without the key.
            jsonObject.put("processedResult", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static AppRecommendationResult fromJson(String json) {
        AppRecommendationResult result = new AppRecommendationResult();
        try {
            JSONObject jsonObject= new JSONObject(json);
            // A missing or non-array key leaves the list empty rather than failing; for example
            // {"processedResult":[3,7]} yields [3,7] and {} yields an empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("processedResult");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    result.processedResult.add(jsonArray.getInt(i));
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a non-integer element discards the partial list and returns null.
            result = null;
        }
        return result;
    }

    public List<Integer> getProcessedResult() {
        return processedResult;
    }

    public void setProcessedResult(List<Integer> processedResult) {
        this.processedResult = processedResult;
    }
}
