/*
 * Receives a new value for the parameter or uniform named by key.
 */
package com.oplus.vfxsdk.common.parameter

interface IUpdate {
    fun updateValue(key: String, value: Any)
}
