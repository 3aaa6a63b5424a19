package com.oplus.vfxsdk.common.parameter

/**
 * Lets an animator drive a [ParameterFloat].
 */
class ParameterFloatProperty : AbsParameterProperty<ParameterFloat, Float>(Float::class.java)
