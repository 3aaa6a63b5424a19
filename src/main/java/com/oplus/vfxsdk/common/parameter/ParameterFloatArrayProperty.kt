package com.oplus.vfxsdk.common.parameter

/**
 * Lets an animator drive a [ParameterFloatArray].
 */
class ParameterFloatArrayProperty : AbsParameterProperty<ParameterFloatArray, FloatArray>(FloatArray::class.java)
