package com.oplus.ointent.aiunit.lanid

/**
 * The languages a translate intent goes between, by their Locale language code.
 */
enum class IntentLanguage(val lan: String) {
    ZH("zh"),
    EN("en"),
    JA("ja"),
    KO("ko"),
    FR("fr"),
    DE("de"),
    ES("es"),
    IT("it"),
    RU("ru"),
    PT("pt"),
    AR("ar"),
    TH("th");

    companion object {
        fun find(lan: String): IntentLanguage? = values().firstOrNull { it.lan == lan }
    }
}
