/*
 * Lets a caller halt detectAll: returning true stops the chain at the named detector.
 */
package com.oplus.ointent.api.base

import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput

interface IIntentInterceptor {
    fun isInterrupt(input: IntentInput,
                    output: IntentOutput,
                    detectName: String): Boolean
}
