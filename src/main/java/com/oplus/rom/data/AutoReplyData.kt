/*
 * Gson-mapped set of three reply choices, with the first/second/third_select_text JSON keys bound
 * to shorter property names.
 */
package com.oplus.rom.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AutoReplyData {
    @SerializedName("first_select_text")
    var firstText: String = ""

    @SerializedName("second_select_text")
    var secondText: String = ""

    @SerializedName("third_select_text")
    var thirdText: String = ""
}
