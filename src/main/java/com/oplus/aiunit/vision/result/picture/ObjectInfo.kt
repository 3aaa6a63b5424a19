/*
 * Pairs an object id and type with a box, printed positionally by toString.
 */
package com.oplus.aiunit.vision.result.picture

data class ObjectInfo(
    val objectId: Int,
    val box: BoxInfo,
    val type: Int
) {
    override fun toString(): String {
        return "ObjectInfo($objectId, $box, $type)"
    }
}
