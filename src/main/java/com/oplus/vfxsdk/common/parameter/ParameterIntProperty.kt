package com.oplus.vfxsdk.common.parameter

/**
 * Lets an animator drive a [ParameterInt].
 */
class ParameterIntProperty : AbsParameterProperty<ParameterInt, Int>(Int::class.java)
