package com.oplus.aiunit.vision.result.picture

import java.util.Arrays

/**
 * duplicate image info
 *
 */
class DupResult(
    /**
     * Similarity threshold.
     */
    val threshold: Float = 0f,

    /**
     * Image feature values, one float array per image.
     */
    val featureList: List<FloatArray>? = null,

    /**
     * Duplicate image list.
     */
    val dupList: List<List<String>>? = null,
) {
    /**
     * Arrays.toString prints "null" when featureList or dupList is null.
     */
    override fun toString(): String =
        "DupResult[threshold:$threshold" +
            ", featureList:${Arrays.toString(featureList?.toTypedArray())}" +
            ", dupList:${Arrays.toString(dupList?.toTypedArray())}]"
}
