/*
 * Input record for entity recognition that pairs a text with an InformationScene. toJson writes
 * the text and the scene's integer code. fromJson reverses this and reads the code back through
 * InformationScene.find, so a code outside the enum comes back as UNKNOWN.
 */
package com.oplus.rom.rensalia.protocol.nlp;

import androidx.annotation.NonNull;

import com.oplus.aiunit.core.protocol.ValueType;

import org.json.JSONException;
import org.json.JSONObject;

public class NlpNerInformationSource implements ValueType {
    String inputText;
    InformationScene scene;

    public NlpNerInformationSource() {
    }

    public NlpNerInformationSource(String inputText, InformationScene scene) {
        this.inputText = inputText;
        this.scene = scene;
    }

    /**
     * Returns null when the string is not JSON or when either key is missing or of the wrong type;
     * for example {"inputText":"a","scene":7} yields text a with scene UNKNOWN.
     */
    public static NlpNerInformationSource fromJson(String sourceJSON) {
        NlpNerInformationSource informationSource = null;
        try {
            JSONObject jsonObject = new JSONObject(sourceJSON);
            NlpNerInformationSource informationSource2 = new NlpNerInformationSource();
            try {
                informationSource2.inputText = jsonObject.getString("inputText");
                informationSource2.scene = InformationScene.find(jsonObject.getInt("scene"));
                return informationSource2;
            } catch (Exception e) {
                return null;
            }
        } catch (Exception e2) {
        }
        return informationSource;
    }

    public String getInputText() {
        return this.inputText;
    }

    public InformationScene getScene() {
        return this.scene;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setScene(InformationScene scene) {
        this.scene = scene;
    }

    @Override // com.oplus.aiunit.core.protocol.ValueType
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inputText", this.inputText);
            // scene must be non-null here because its code is read, and a null inputText drops its
            // key, which fromJson then treats as missing and answers with null.
            jsonObject.put("scene", this.scene.value());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    @NonNull
    public String toString() {
        try {
            return toJson().toString(0);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
