/*
 * Callback for an authorization attempt, with integer status constants for fail, success and
 * default.
 */
package com.oplus.aiunit.toolkits.callback

interface AuthorizeCallback {
    companion object {
        const val STATUS_FAIL: Int = 0
        const val STATUS_SUCCESS: Int = 1
        const val STATUS_DEFAULT: Int = -1
    }

    fun onSuccess()

    fun onFail(code: Int)
}
