/*
 * Value object for one recognized entity: a text span given by start and end indexes, plus an
 * optional time range, title, platform type and supplier. fromJson reads it through GsonUtilEx,
 * while toJson builds an org.json object with the same eight field names as keys. toString prints
 * that object with no indentation, so both directions use one naming.
 */
package com.oplus.rom.rensalia.protocol.nlp;

import androidx.annotation.NonNull;

import com.oplus.aiunit.core.protocol.ValueType;
import com.oplus.rom.utils.GsonUtilEx;

import org.json.JSONException;
import org.json.JSONObject;

public class NlpNerEntity implements ValueType {
    /**
     * Integer and String fields stay null when absent, and putting null into a JSONObject removes
     * the key, so toJson leaves them out; the two long time fields always appear and default to 0.
     */
    Integer endIndex;
    long endTimeMills;
    Integer platformType;
    Integer startIndex;
    long startTimeMills;
    String supplier;
    String text;
    String title;

    public NlpNerEntity() {
    }

    /**
     * Sets only the span and text; the other fields keep their defaults, null or 0.
     */
    public NlpNerEntity(Integer startIndex, Integer endIndex, String text) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.text = text;
    }

    /**
     * If GsonUtilEx throws, the caller gets the empty entity created just before the call, with
     * every field unset, rather than null.
     */
    public static NlpNerEntity fromJson(String entityJson) {
        NlpNerEntity entity = null;
        try {
            entity = new NlpNerEntity();
            return GsonUtilEx.fromJson(entityJson, NlpNerEntity.class);
        } catch (Exception e) {
        }
        return entity;
    }

    public Integer getEndIndex() {
        return this.endIndex;
    }

    public long getEndTimeMills() {
        return this.endTimeMills;
    }

    public Integer getPlatformType() {
        return this.platformType;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public long getStartTimeMills() {
        return this.startTimeMills;
    }

    public String getSupplier() {
        return this.supplier;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setStartTimeMills(long startTimeMills) {
        this.startTimeMills = startTimeMills;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override // com.oplus.aiunit.core.protocol.ValueType
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startIndex", this.startIndex);
            jsonObject.put("endIndex", this.endIndex);
            jsonObject.put("text", this.text);
            jsonObject.put("startTimeMills", this.startTimeMills);
            jsonObject.put("endTimeMills", this.endTimeMills);
            jsonObject.put("title", this.title);
            jsonObject.put("platformType", this.platformType);
            jsonObject.put("supplier", this.supplier);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    @NonNull
    public String toString() {
        // toString(0) prints with no indentation; on failure it falls back to an empty string so
        // the caller still receives a String.
        try {
            return toJson().toString(0);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
