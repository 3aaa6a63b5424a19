/*
 * Holds a version string and the mutable list of currency entities.
 */
package com.oplus.ointent.regex.rate

data class CurrencyConfig (
    var version: String,
    var entities: MutableList<CurrencyEntity>
)
