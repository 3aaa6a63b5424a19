package com.oplus.ointent.regex.rate

data class CurrencyEntity (
    var cRegion: String,
    var cNameCN: String,

    var cNameEN: String,

    var cUnits: String?,

    var cSymbols: String?,

    var cCode: String
) {
    /**
     * True if input contains any ';'-separated piece of cSymbols; false when cSymbols is null. An
     * empty piece, as from a trailing ';', matches any input.
     */
    fun containerSymbols(input: String): Boolean {
        var result = false
        val s = cSymbols
        if (s != null) {
            val ss = s.split(";")
            for (str in ss) {
                if (input.contains(str)) {
                    result = true
                    break
                }
            }
        }
        return result
    }
}
