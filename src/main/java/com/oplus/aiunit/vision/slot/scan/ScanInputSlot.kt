/*
 * Carries the options for a barcode/QR scan run into the slot's custom parameters, then hands over
 * the image, either as a Bitmap or as a raw byte array with size and format. ScanOptions is built
 * through its Builder and turned by applyParam into a ParamPackage of "custom::" keys, which each
 * setter merges into customParam before passing the image on. clearTrack uses the same path with
 * runType 3 and sends no image.
 */
package com.oplus.aiunit.vision.slot.scan

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect

import com.oplus.aiunit.core.ParamPackage
import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.protocol.common.ImageFormat
import com.oplus.aiunit.vision.TextBuilder
import com.oplus.aiunit.vision.result.scan.CodeFormat

class ScanInputSlot(aiContext: AIContext) : BitmapInputSlot(aiContext) {

    companion object {}

    /**
     * Set Scan Run Options.
     *
     * @param scanOptions include code format, return image flag and so on
     * @return the error code value
     */
    @JvmOverloads
    fun setValue(bitmap: Bitmap, scanOptions: ScanOptions? = null): Int {
        // A null scanOptions is replaced with a fully defaulted set: runType 0, screen 0x0,
        // QR_CODE, an empty Rect, all flags false and point (0,0). The options are merged before
        // setValue(bitmap, false) runs, so they are already in customParam when the bitmap is
        // handed on.
        val scanParam = scanOptions ?: ScanOptions.build { }
        customParam.mergeParam(scanParam.applyParam())
        return setValue(bitmap, false)
    }

    /**
     * Set Scan Run Options.
     *
     * @param byteArray the source byte array
     * @param width the source bitmap width
     * @param height the source bitmap height
     * @param format the source image format
     * @param scanOptions include code format, return image flag and so on
     * @return the error code value
     */
    @JvmOverloads
    fun setValue(byteArray: ByteArray, width: Int, height: Int,
                 format: ImageFormat, scanOptions: ScanOptions? = null): Int {
        // An empty array returns the code translated from -1 before any options are merged, so
        // customParam keeps whatever it held before the call.
        if (byteArray.isEmpty()) {
            return transErrorCode(-1).value()
        }

        val scanParam = scanOptions ?: ScanOptions.build { }
        customParam.mergeParam(scanParam.applyParam())
        return setTargetData(byteArray, width, height, format)
    }

    /**
     * clear Tracker.
     */
    fun clearTrack() {
        // Only runType is changed, to RUN_TYPE_CLEAR_TRACK (3). Every other key is still written
        // with its builder default, and no image data is set by this call.
        val scanParam = ScanOptions.build {
            runType = ScanOptions.RUN_TYPE_CLEAR_TRACK
        }
        customParam.mergeParam(scanParam.applyParam())
    }

    /**
     * The constructor is private, so instances come only from Builder.build(), usually through
     * ScanOptions.build. The fields are var and can still be changed after building.
     */
    data class ScanOptions private constructor(
        var runType: Int,
        var screenWidth: Int,
        var screenHeight: Int,
        var codeFormat: CodeFormat,
        var rect: Rect,
        var isReturnImage: Boolean,
        var enableTrack: Boolean,
        var forceDetect: Boolean,
        var point: Point,
        var optimizeTrack: Boolean
    ) {
        companion object {
            const val RUN_TYPE_DEFAULT = 0
            const val RUN_TYPE_DETECT = 1
            const val RUN_TYPE_DECODE = 2
            const val RUN_TYPE_CLEAR_TRACK = 3

            private const val PARAM_KEY_SCAN_RUN_TYPE = "custom::scan_run_type"
            const val PARAM_KEY_SCREEN_WIDTH = "custom::screen_width"
            const val PARAM_KEY_SCREEN_HEIGHT = "custom::screen_height"
            private const val PARAM_KEY_CODE_FORMAT = "custom::code_format"
            private const val PARAM_KEY_RECT_LEFT = "custom::rect_left"
            private const val PARAM_KEY_RECT_TOP = "custom::rect_top"
            private const val PARAM_KEY_RECT_RIGHT = "custom::rect_right"
            private const val PARAM_KEY_RECT_BOTTOM = "custom::rect_bottom"
            private const val PARAM_KEY_RETURN_IMAGE = "custom::is_return_image"
            private const val PARAM_KEY_ENABLE_TRACK = "custom::enable_track"
            private const val PARAM_KEY_FORCE_DETECT = "custom::force_detect"
            private const val PARAM_KEY_POINT_X = "custom::point_x"
            private const val PARAM_KEY_POINT_Y = "custom::point_y"

            /**
             * The block runs on a fresh Builder that holds the defaults. For example, build {
             * runType = RUN_TYPE_DECODE } gives runType 2, and every other field keeps its
             * default.
             */
            @JvmStatic
            fun build(block: Builder.() -> Unit): ScanOptions {
                return Builder().apply(block).build()
            }
        }

        /**
         * Each call writes the same thirteen keys whether or not a value differs from its default.
         * The rect is split into four ints, the point into x and y, and codeFormat is sent as its
         * format value.
         */
        fun applyParam(): ParamPackage {
            return ParamPackage().apply {
                setParam(PARAM_KEY_SCAN_RUN_TYPE, runType)
                setParam(PARAM_KEY_SCREEN_WIDTH, screenWidth)
                setParam(PARAM_KEY_SCREEN_HEIGHT, screenHeight)
                setParam(PARAM_KEY_CODE_FORMAT, codeFormat.format)
                setParam(PARAM_KEY_RECT_LEFT, rect.left)
                setParam(PARAM_KEY_RECT_TOP, rect.top)
                setParam(PARAM_KEY_RECT_RIGHT, rect.right)
                setParam(PARAM_KEY_RECT_BOTTOM, rect.bottom)
                setParam(PARAM_KEY_RETURN_IMAGE, isReturnImage)
                setParam(PARAM_KEY_ENABLE_TRACK, enableTrack)
                setParam(PARAM_KEY_FORCE_DETECT, forceDetect)
                setParam(PARAM_KEY_POINT_X, point.x)
                setParam(PARAM_KEY_POINT_Y, point.y)
            }
        }

        /**
         * Data-class copy is shallow, so the clone shares the same Rect and Point objects.
         * Changing clone.rect.left also changes this instance's rect.
         */
        fun clone(): ScanOptions {
            return this.copy()
        }

        /**
         * Only runType, the screen size, codeFormat and rect are printed; the flags and the point
         * are not included.
         */
        override fun toString(): String {
            return TextBuilder.start("ScanOptions[runType: ").append(runType)
                .append(", screenWidth: ").append(screenWidth)
                .append(", screenHeight: ").append(screenHeight)
                .append(", codeFormat: ").append(codeFormat)
                .append(", rect: ").append(rect)
                .append(']').toString()
        }

        /**
         * These defaults are what every unset field takes, including when setValue gets no
         * options.
         */
        class Builder {
            var runType: Int = RUN_TYPE_DEFAULT
            var screenWidth: Int = 0
            var screenHeight: Int = 0
            var codeFormat: CodeFormat = CodeFormat.QR_CODE
            var rect: Rect = Rect()
            var isReturnImage: Boolean = false
            var enableTrack: Boolean = false
            var forceDetect: Boolean = false
            var point: Point = Point()
            var optimizeTrack : Boolean = true

            fun build(): ScanOptions {
                return ScanOptions(
                    runType, screenWidth, screenHeight, codeFormat, rect,
                    isReturnImage, enableTrack, forceDetect, point,
                    optimizeTrack
                )
            }
        }
    }
}
