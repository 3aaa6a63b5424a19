/*
 * Configures the ocr_detection unit as a FrameDetector that reads frames and returns OCROutputSlot
 * results. Tuning values go into OcrParameters, made through its Builder or build block, and
 * applyParam turns them into a ParamPackage. Before a frame is processed, preProcess looks at the
 * first frame's format and may put an error code on the package before the base step runs.
 */
package com.oplus.aiunit.vision.detector.ocr

import android.content.Context
import com.oplus.aiunit.core.AIUnit
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.ParamPackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.data.Parameters
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.protocol.common.ImageFormat
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.slot.ocr.OCROutputSlot
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/** OCR 文字识别的检测器类，继承自FrameDetector，用于检测图像中的文字 */
class OCRDetector @JvmOverloads constructor(
    context: Context,
    name: String? = "ocr_detection"
) : FrameDetector<FrameInputSlot, OCROutputSlot>(context, name) {

    companion object {}

    /** OCR 参数 */
    data class OcrParameters private constructor(
        /** 检测分辨率 */
        var performanceDetection: Int,
        /** 识别分辨率 */
        var performanceRecognition: Int,
        var performanceAR: Int
    ) : Parameters() {

        /**
         * Each field is written under its own package::parameters_performance key, so one package
         * carries all three settings.
         */
        override fun applyParam(): ParamPackage {
            return ParamPackage().apply {
                setParam("package::parameters_performance::ocr_detection", performanceDetection)
                setParam("package::parameters_performance::ocr_recognition", performanceRecognition)
                setParam("package::parameters_performance::ocr_ar", performanceAR)
            }
        }

        /**
         * copy() gives a new instance with the same three Int values, so changing the clone leaves
         * this object as it was.
         */
        override fun clone(): Parameters {
            return copy()
        }

        override fun toString(): String {
            return buildString {
                append("OcrParameters[")
                append("performanceDetection: ").append(performanceDetection).append(", ")
                append("performanceRecognition: ").append(performanceRecognition).append(", ")
                append("performanceAR: ").append(performanceAR).append(", ")
                append("]")
            }
        }

        /**
         * The defaults are detection 1, recognition 0 and AR 0, and the private constructor
         * directs outside callers to this builder.
         */
        class Builder {
            var performanceDetection: Int = 1
            var performanceRecognition: Int = 0
            var performanceAR: Int = 0

            fun build(): OcrParameters {
                return OcrParameters(
                    performanceDetection,
                    performanceRecognition,
                    performanceAR
                )
            }
        }

        companion object {
            /**
             * For example, OcrParameters.build { performanceAR = 1 } gives detection 1,
             * recognition 0 and AR 1, because fields the block does not set keep the Builder
             * defaults.
             */
            @JvmStatic
            inline fun build(block: Builder.() -> Unit): OcrParameters = Builder().apply(block).build()
        }
    }

    override fun createOutputSlot(): OCROutputSlot {
        return OCROutputSlot(this)
    }

    /** Camera2 是否支持，即当前 AIUnit 版本是否支持 */
    fun isCamera2Supported(): Boolean = AIUnit.isRensaLiaSupported(
        mContext,
        400003
    )

    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        val frame = iSlot.getFrameUnit(0)
        // With a missing frame the safe call yields null, which is not equal to the RGB value, so
        // no error is set. An RGB frame is flagged only when isCamera2Supported, which calls
        // AIUnit.isRensaLiaSupported with 400003, returns false.
        if (frame?.imageFormat == ImageFormat.RGB.value() && !isCamera2Supported()) {
            AILog.w("OcrDetector", "ocr for format rgb not support on current AIUnit!")
            framePackage.errorCode = ErrorCode.kErrorRensaLiaVersionNotSupported
        }
        // This call runs even after an error code has been set, so the base step always receives
        // the package.
        super.preProcess(iSlot, oSlot, framePackage)
    }

}
