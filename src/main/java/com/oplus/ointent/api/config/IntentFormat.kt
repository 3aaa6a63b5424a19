/*
 * Marks whether an intent is text, which containment filtering requires.
 */
package com.oplus.ointent.api.config

enum class IntentFormat {
    OTHER,
    TEXT
}
