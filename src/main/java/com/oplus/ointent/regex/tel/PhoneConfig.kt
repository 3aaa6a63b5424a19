/*
 * Groups a version string with a list of phone entries.
 */
package com.oplus.ointent.regex.tel

data class PhoneConfig(var version: String, var phones: List<PhoneEntity>)
