package com.oplus.rom.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a social summary card ("summary" of an A_1001 card), with its smart-reply choices. {@code reply}
 * is not in the JSON: it is set from the saved smart-reply state.
 */
@Keep
public class SummarySocialData extends SummaryOfficeData {
    public String uuid = "";
    @SerializedName("auto_reply_button")
    public boolean autoReplyButton;
    @SerializedName("auto_reply")
    public AutoReplyData autoReply;
    public boolean reply;

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }
}
