package com.oplus.rom.data;

import androidx.annotation.Keep;

/** A text suggestion of an AI suggestion entry that is not a schedule (card type other than A_1003). */
@Keep
public class SuggestTextData {
    public String title = "";
    public String text;
}
