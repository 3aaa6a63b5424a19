/*
 * Holds one parsed rule entry; defaults apply when JSON fields are missing.
 */
package com.oplus.aiunit.common.result

data class RuleVO(var pwdRules: List<String>? = null, var platformType: Int = 0, var supplier: String = ""){
}
