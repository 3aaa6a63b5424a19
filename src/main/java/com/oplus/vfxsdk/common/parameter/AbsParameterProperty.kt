/*
 * Property adapter letting ObjectAnimator read a parameter's value and write each frame through
 * updateValue, so changed frames reach IUpdate.
 */
package com.oplus.vfxsdk.common.parameter

import android.util.Property

abstract class AbsParameterProperty<T : AbsParameter<V>, V>(type: Class<V>) : Property<T, V>(type, "Parameter") {
    override fun get(parameter: T): V {
        return parameter.getValue()
    }

    override fun set(parameter: T, value: V) {
        if (parameter.getValue() != value) parameter.updateValue(value)
    }
}
