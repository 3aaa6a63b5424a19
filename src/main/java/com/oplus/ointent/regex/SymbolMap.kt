/*
 * Gson-parsed unit asset holding a version and a string-to-string symbol map.
 */
package com.oplus.ointent.regex

data class SymbolMap(
    var version: String,
    var symbols: Map<String, String>
)
