package com.oplus.vfxsdk.common

import androidx.annotation.Keep

/**
 * A uniform a pass declares, with its type ("int", "float", "Range", "Vec2", "Vec3", "Vec4",
 * "Color") and its starting values.
 */
@Keep
data class Uniform(
    val name: String,
    val type: String,
    val values: Array<Any>?
) {
    /**
     * Fresh runtime state for this uniform in pass passId.
     */
    fun toData(passId: Int): UniformData<Any> {
        val data = UniformData<Any>()
        data.name = name
        data.type = type
        data.passId = passId
        data.values = typedValue(type, values)
        return data
    }

    companion object {
        /**
         * The value of a uniform of this type: an Int, a Float, or a FloatArray for vectors and
         * colours. Effect files give every value as a number list.
         */
        fun typedValue(type: String, values: Array<Any>?): Any {
            val numbers = values.orEmpty().map { (it as Number).toFloat() }
            return when (type) {
                "int" -> numbers.firstOrNull()?.toInt() ?: 0
                "float", "Range" -> numbers.firstOrNull() ?: 0f
                else -> numbers.toFloatArray()
            }
        }
    }
}
