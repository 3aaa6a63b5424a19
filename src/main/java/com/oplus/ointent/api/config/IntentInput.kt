package com.oplus.ointent.api.config

import com.oplus.ointent.api.base.IIntentInterceptor
import com.oplus.ointent.api.base.IntentOptions

/**
 * Only intentId and inputText take part in equals, hashCode and copy; options, priority and
 * interceptor do not.
 */
data class IntentInput(
    val intentId: String, val inputText: String
) {

    /**
     * OIntent Options, defaults to IntentOptions.DEFAULT_OPTIONS
     */
    var options: IntentOptions = IntentOptions.DEFAULT_OPTIONS

    /**
     * IntentType Priority, empty by default
     */
    var priority: Array<IntentType> = emptyArray()

    /**
     * Intent interceptor, null by default
     */
    var interceptor: IIntentInterceptor? = null

}
