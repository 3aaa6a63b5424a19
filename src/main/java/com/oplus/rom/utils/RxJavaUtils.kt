/*
 * Sets the RxJava 2 and RxJava 3 scheduler purge-period system properties to 60 seconds and
 * installs a global error handler. RxJava reads these properties when its scheduler classes
 * initialize, so this belongs early in startup.
 */
package com.oplus.rom.utils

import io.reactivex.rxjava3.plugins.RxJavaPlugins

object RxJavaUtils {
    private const val TAG = "RxJavaUtils"
    private const val RX2_PURGE_PERIOD_SECONDS_KEY = "rx2.purge-period-seconds"
    private const val RX3_PURGE_PERIOD_SECONDS_KEY = "rx3.purge-period-seconds"
    private const val PURGE_PERIOD_SECONDS_VALUE = "60"

    fun initRxJava() {
        // 设置 RxJava 调度器的清理周期
        try {
            System.setProperty(RX2_PURGE_PERIOD_SECONDS_KEY, PURGE_PERIOD_SECONDS_VALUE)
            System.setProperty(RX3_PURGE_PERIOD_SECONDS_KEY, PURGE_PERIOD_SECONDS_VALUE)
        } catch (throwable: Throwable) {
            DebugLog.e(TAG, "set property purge-period-seconds error", throwable)
        }

        // 设置 RxJava 全局性的异常处理器
        RxJavaPlugins.setErrorHandler {
            DebugLog.d(TAG, "RxJavaPlugins get error: ${it.message}")
        }
    }
}
