/*
 * Pairs the "image_near_dup" detector with duplicate-specific input and output slots. It also
 * defines DupParameters, a Parameters subtype built through a builder block, which turns its three
 * settings into a ParamPackage under fixed "custom::" keys.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context
import com.oplus.aiunit.core.ParamPackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.data.Parameters
import com.oplus.aiunit.vision.slot.picture.DupInputSlot
import com.oplus.aiunit.vision.slot.picture.DupOutputSlot

/**
 * @ClassName: NearDupDetector
 * 相似度检测算子
 */
class NearDupDetector(val context: Context) :
    FrameDetector<DupInputSlot, DupOutputSlot>(context, NAME_DETECTOR) {
    companion object {
        const val NAME_DETECTOR = "image_near_dup"
    }

    override fun createInputSlot(): DupInputSlot {
        return DupInputSlot(this)
    }

    override fun createOutputSlot(): DupOutputSlot {
        return DupOutputSlot(this)
    }

    /**
     * The constructor is private, so instances come from Builder or build. The three properties
     * stay mutable after building, and applyParam reads whatever they hold at the moment it is
     * called.
     */
    data class DupParameters private constructor(
        var threshold: Float, var featureLength: Int, var configType: Int
    ) : Parameters() {

        companion object {
            private const val PARAM_KEY_THRESHOLD = "custom::near_dup_threshold"
            private const val PARAM_KEY_FEATURE_LEN = "custom::near_dup_feature_len"
            private const val PARAM_KEY_CONFIG_TYPE = "custom::near_dup_config_type"
            const val DEFAULT_THRESHOLD = 0.35f
            const val DEFAULT_CONFIG_TYPE = 0
            const val DEFAULT_FEATURE_LEN = 256

            /**
             * Example: build { threshold = 0.5f } applies the block to a fresh Builder and yields
             * threshold 0.5, featureLength 256 and configType 0.
             */
            @JvmStatic
            fun build(block: Builder.() -> Unit): DupParameters {
                return Builder().apply(block).build()
            }
        }

        /**
         * Each call creates a new ParamPackage holding the current threshold, feature length and
         * config type.
         */
        public override fun applyParam(): ParamPackage {
            val paramPackage = ParamPackage()
            paramPackage.setParam(PARAM_KEY_THRESHOLD, threshold)
            paramPackage.setParam(PARAM_KEY_FEATURE_LEN, featureLength)
            paramPackage.setParam(PARAM_KEY_CONFIG_TYPE, configType)
            return paramPackage
        }

        /**
         * copy() duplicates the three primitive fields, so changing the clone leaves this instance
         * unchanged.
         */
        override fun clone(): Parameters {
            return copy()
        }

        override fun toString(): String =
            "DupParameters[threshold: $threshold, featureLength: $featureLength, configType: $configType]"

        class Builder {
            /**
             * These defaults are used for any field the build block leaves unset.
             */
            var threshold: Float = DEFAULT_THRESHOLD
            var featureLength: Int = DEFAULT_FEATURE_LEN
            var configType: Int = DEFAULT_CONFIG_TYPE

            fun build(): DupParameters {
                return DupParameters(threshold, featureLength, configType)
            }
        }
    }
}
