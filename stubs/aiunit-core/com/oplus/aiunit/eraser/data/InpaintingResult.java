// Stand-in for the AI unit SDK eraser (com.oplus.aiunit.eraser), the object-removal client of the device AI service.
package com.oplus.aiunit.eraser.data;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of an inpainting request: code (0 = done), message, service code and image. */
public class InpaintingResult {
    private int code;
    private String msg;
    private int specificCode;
    private Bitmap img;

    /** code, with the message and service code of the unit's JSON answer. */
    public static InpaintingResult fromJson(int code, String json) {
        InpaintingResult result = new InpaintingResult();
        result.code = code;
        try {
            JSONObject obj = new JSONObject(json == null ? "{}" : json);
            result.msg = obj.optString("msg", null);
            result.specificCode = obj.optInt("specificCode");
        } catch (JSONException e) {
            result.msg = json;
        }
        return result;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getSpecificCode() { return specificCode; }
    public void setSpecificCode(int specificCode) { this.specificCode = specificCode; }
    public Bitmap getImg() { return img; }
    public void setImg(Bitmap img) { this.img = img; }

    @Override
    public String toString() {
        return "InpaintingResult(" + code + ", " + msg + ", " + specificCode + ")";
    }
}
