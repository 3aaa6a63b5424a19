package com.oplus.aiunit.core.callback

/**
 * Reports the service lifecycle; onFail carries an error code and a message that may be null.
 */
interface DetectStateCallback {
    /**
     * The callback when next service is running.
     */
    fun onStart()

    /**
     * The callback when error information
     */
    fun onFail(err: Int, msg: String?)

    /**
     * The callback when the service job is destroyed
     */
    fun onDestroy()
}
