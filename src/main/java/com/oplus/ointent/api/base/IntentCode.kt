/*
 * Status codes a detector records in output; NONE is the default.
 */
package com.oplus.ointent.api.base

object IntentCode {
    /**
     * 无错误码，默认值
     */
    const val NONE = 0

    /**
     * 文本为空
     */
    const val CODE_TEXT_EMPTY = 1

}
