/*
 * Describes one currency: region, Chinese and English names, optional units and symbols, and code.
 */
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
     * True when input contains any semicolon-separated piece of cSymbols; false when cSymbols is
     * null.
     */
    fun containsAnySymbol(input: String): Boolean {
        var result = false
        val symbols = cSymbols
        if (symbols != null) {
            val pieces = symbols.split(";")
            for (symbol in pieces) {
                if (input.contains(symbol)) {
                    result = true
                    break
                }
            }
        }
        return result
    }
}
