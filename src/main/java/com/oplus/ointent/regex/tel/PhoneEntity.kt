/*
 * Holds one phone entry as a num string paired with a name label.
 */
package com.oplus.ointent.regex.tel

data class PhoneEntity(var num: String, var name: String)
