/*
 * Holds the app-recommendation input as a list of ints and converts it to and from JSON of the
 * form {"processedSource":[...]}; AppRecommendationInputSlot builds one from its int array and
 * sets the JSON as the frame source.
 */
package com.oplus.aiunit.common.result;

import com.oplus.aiunit.core.protocol.ValueType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendationSource implements ValueType {
    public List<Integer> processedSource = new ArrayList<>();

    public AppRecommendationSource() {
    }

    public AppRecommendationSource(List<Integer> processedSource) {
        this.processedSource = processedSource;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < processedSource.size(); i++) {
                jsonArray.put(processedSource.get(i));
            }
            // If put fails, the error is only printed and the returned object may lack the key.
            jsonObject.put("processedSource", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static AppRecommendationSource fromJson(String json) {
        AppRecommendationSource source = new AppRecommendationSource();
        try {
            JSONObject jsonObject= new JSONObject(json);
            // An absent or non-array key gives an empty list; for example
            // {"processedSource":[1,2]} gives [1,2].
            JSONArray jsonArray = jsonObject.optJSONArray("processedSource");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    source.processedSource.add(jsonArray.getInt(i));
                }
            }
        } catch (Exception e) {
            // Invalid JSON or a non-integer element yields null instead of a partial list.
            source = null;
        }
        return source;
    }

    public List<Integer> getProcessedSource() {
        return processedSource;
    }

    public void setProcessedSource(List<Integer> processedSource) {
        this.processedSource = processedSource;
    }
}
