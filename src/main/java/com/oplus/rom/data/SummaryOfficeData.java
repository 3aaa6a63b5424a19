/*
 * Gson reads JSON key content into text and jump_url into jumpUrl; id, time and title start empty.
 */
package com.oplus.rom.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** One entry of an office summary card. */
@Keep
public class SummaryOfficeData {
    public String id = "";
    public String time = "";
    public String title = "";
    @SerializedName("content")
    public String text;
    @SerializedName("jump_url")
    public String jumpUrl;
}
