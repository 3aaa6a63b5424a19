/*
 * Holds one named, typed uniform value and an optional IUpdate listener; addChannel writes the
 * value and then pushes it to the listener. deepCopy clones name, type, dirty flag and values,
 * copying lists, maps and arrays at every nesting level and float arrays one level, while update
 * and passId are left at their defaults.
 */
package com.oplus.vfxsdk.common

import com.oplus.vfxsdk.common.parameter.IUpdate

class UniformData<T> {
    var name = ""
    var type = ""
    var values: T? = null
    var updateDirty = false
    var update: IUpdate? = null

    var passId = -1

    // Recursively copies lists, maps and arrays; any other value is shared as is.
    private fun <V> deepCopyValue(value: V): V {
        val result = when (value) {
            is MutableList<*> -> value.map { it?.let { deepCopyValue(it) } ?: null }
            is MutableMap<*, *> -> value.entries.associateBy({ it.key }, { it.value?.let { v -> deepCopyValue(v) } ?: null })
            is Array<*> -> value.map { it?.let { deepCopyValue(it) } ?: null }.toTypedArray()
            is FloatArray -> value.copyOf()
            else -> value
        }
        return result as V
    }

    fun deepCopy(): UniformData<T> {
        val newData = UniformData<T>()
        newData.name = this.name
        newData.type = this.type
        newData.updateDirty = this.updateDirty
        newData.values = deepCopyValue(this.values)
        return newData
    }

    /**
     * For "int", "Range" and "float" the whole value is replaced and index is ignored; for the
     * vector and "Color" types values must already be a FloatArray with a slot at index; any other
     * type changes nothing but still notifies update.
     */
    fun addChannel(value: Any, index: Int = 0) {
        when (type) {
            "int", "Range", "float" -> {
                values = value as T
            }

            "Vec2", "Vec3", "Vec4", "Color" -> {
                (values as FloatArray)[index] = value as Float
            }
        }
        update?.updateValue(
            name, values as Any
        )
    }

    fun getV(): T? = values

    fun setV(values: Any) {
        this.values = values as T
    }
}
