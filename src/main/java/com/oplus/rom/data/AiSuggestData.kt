/*
 * Gson-mapped holder of one AI suggestion: card type under the card_type key, title and an untyped
 * data payload.
 */
package com.oplus.rom.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AiSuggestData {
    @SerializedName("card_type")
    var cardType: String = ""
    var title: String = ""
    var data: Any? = null
}
