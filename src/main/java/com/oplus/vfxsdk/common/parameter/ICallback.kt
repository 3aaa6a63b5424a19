/*
 * Declares a callback taking any number of values of any type.
 */
package com.oplus.vfxsdk.common.parameter

interface ICallback {
    fun callback(vararg value: Any)
}
