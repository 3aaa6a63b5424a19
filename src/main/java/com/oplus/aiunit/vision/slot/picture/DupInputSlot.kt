/*
 * Packs a list of images, with optional feature vectors and options, into one JSON source for this
 * frame input slot. setValue clears earlier frame units, then walks the images in order: URIs go
 * into a JSON array, bitmaps are handed over as custom params keyed by their tag, and every tag is
 * listed. Missing options fall back to Builder defaults. The call returns the code from
 * transErrorCode: 0 on success, -1 for an empty list or an image with no source.
 */
package com.oplus.aiunit.vision.slot.picture

import android.graphics.Bitmap
import com.oplus.aiunit.core.ParamPackage
import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.data.IBitmap
import com.oplus.aiunit.core.utils.AILog
import org.json.JSONArray
import org.json.JSONObject

class DupInputSlot(aiContext: AIContext) : FrameInputSlot(aiContext) {

    companion object {
        /**
         * A list index is always below Int.MAX_VALUE, so the position check in setValue never
         * drops a URI.
         */
        private const val DEFAULT_MAX_FRAME_URI = Int.MAX_VALUE
        /**
         * Bitmaps are sent only for images at list positions 0 to 4; the check uses the image's
         * position, not a count of bitmaps, so a bitmap at position 6 is skipped even if it is the
         * first one.
         */
        private const val DEFAULT_MAX_FRAME_BITMAP = 5
    }

    data class DupImage(var tag: String, var uri: String? = null, var bitmap: Bitmap? = null) {
        override fun toString(): String {
            return "DupImage[${tag}, ${uri}]"
        }
    }

    fun getMaxUriSize(): Int = DEFAULT_MAX_FRAME_URI

    fun getMaxBitmapSize(): Int = DEFAULT_MAX_FRAME_BITMAP

    @JvmOverloads
    fun setValue(
        imageList: List<DupImage>,
        featureList: List<FloatArray>? = null,
        options: DupOptions? = null
    ): Int {
        // Clearing happens before the empty check, so even a call that fails drops what a previous
        // call set.
        cleanExistFrameUnit()
        if (imageList.isEmpty()) return transErrorCode(-1).value()

        // image tag list
        val taggedList = JSONArray()
        // image uri list
        val uriList = JSONArray()
        // number of bitmaps passed as custom params
        var bitmapSize = 0

        // An image with neither uri nor bitmap is accepted only when feature vectors are given;
        // otherwise the whole call fails.
        imageList.forEachIndexed { index, image ->
            if (((image.uri == null) && (image.bitmap == null))
                && (featureList == null || featureList.isEmpty())
            ) {
                return transErrorCode(-1).value()
            }

            // When an image has both a uri and a bitmap, only the uri is used.
            if (image.uri != null) {
                if (index < getMaxUriSize()) uriList.put(image.uri)
            } else if (image.bitmap != null) {
                if (index < getMaxBitmapSize()) {
                    bitmapSize++
                    customParam?.setParam("custom::dup_bitmap_${image.tag}",
                        object : IBitmap.Stub() {
                            // The stub hands back image.bitmap at the moment getBitmap is called.
                            override fun getBitmap(): Bitmap = image.bitmap!!
                        }
                    )
                }
            }

            // Every image's tag is listed, including those whose uri or bitmap was skipped by the
            // position caps, so tag order matches imageList order.
            taggedList.put(image.tag)

        }

        val dupObject = JSONObject()

        val finalOptions = options ?: DupOptions.build { }
        dupObject.put("runType", finalOptions.runType)
        dupObject.put("isAutoRecycle", finalOptions.isAutoRecycle)
        dupObject.put("isAutoCompress", finalOptions.isAutoCompress)
        dupObject.put("compressWidth", finalOptions.compressWidth)
        dupObject.put("compressHeight", finalOptions.compressHeight)
        dupObject.put("tagList", taggedList)
        if (uriList.length() > 0) dupObject.put("uriList", uriList)

        if ((featureList != null && featureList.isNotEmpty())) {
            val featureListJson = JSONArray()
            featureList.forEach { feature ->
                val featureJson = JSONArray()
                // Each float is widened to Double so it goes in as a JSON number.
                feature.forEach { f ->
                    featureJson.put(f.toDouble())
                }
                featureListJson.put(featureJson)
            }
            dupObject.putOpt("featureList", featureListJson)
        }

        AILog.d("DupInputSlot",
            "setValue. [tag-${taggedList.length()}, uri-${uriList.length()}, " +
                    "bitmap-$bitmapSize, feature-${featureList?.size}]")

        // The JSON holds runType, isAutoRecycle, isAutoCompress, compressWidth, compressHeight,
        // tagList and, when present, uriList and featureList.
        setJsonSource(dupObject.toString())

        return transErrorCode(0).value()

    }


    data class DupOptions private constructor(
        var runType: Int,
        var isAutoRecycle: Boolean,
        var isAutoCompress: Boolean,
        var compressWidth: Int,
        var compressHeight: Int
    ) {

        companion object {
            private const val PARAM_KEY_RUN_TYPE = "custom::near_dup_run_type"
            private const val PARAM_KEY_COMPRESS_WIDTH = "custom::near_dup_compress_width"
            private const val PARAM_KEY_COMPRESS_HEIGHT = "custom::near_dup_compress_height"
            private const val PARAM_KEY_AUTO_RECYCLE = "custom::near_dup_auto_recycle"
            private const val PARAM_KEY_AUTO_COMPRESS = "custom::near_dup_auto_compress"

            const val DEFAULT_RUN_TYPE = 1
            const val DEFAULT_COMPRESS_TARGET_WIDTH = 480
            const val DEFAULT_COMPRESS_TARGET_HEIGHT = 640

            /**
             * Runs the block on a fresh Builder, so any field it leaves alone keeps its default:
             * runType 1, auto recycle off, auto compress on, 480 by 640.
             */
            @JvmStatic
            fun build(block: Builder.() -> Unit): DupOptions =
                Builder().apply(block).build()
        }

        /**
         * Puts the five option values under the custom::near_dup_ keys in a new ParamPackage;
         * setValue writes the same values into its JSON instead of calling this.
         */
        fun applyParam(): ParamPackage {
            val paramPackage = ParamPackage()
            paramPackage.setParam(PARAM_KEY_RUN_TYPE, runType)
            paramPackage.setParam(PARAM_KEY_AUTO_RECYCLE, isAutoRecycle)
            paramPackage.setParam(PARAM_KEY_AUTO_COMPRESS, isAutoCompress)
            paramPackage.setParam(PARAM_KEY_COMPRESS_WIDTH, compressWidth)
            paramPackage.setParam(PARAM_KEY_COMPRESS_HEIGHT, compressHeight)
            return paramPackage
        }

        fun clone(): DupOptions = copy()

        override fun toString(): String {
            return "DupOptions[runType: $runType, isAutoRecycle: $isAutoRecycle, " +
                    "isAutoCompress: $isAutoCompress, " +
                    "compressWidth: $compressWidth, " +
                    "compressHeight: $compressHeight" +
                    "]"
        }

        class Builder {
            var runType: Int = DEFAULT_RUN_TYPE

            var isAutoRecycle: Boolean = false
            var isAutoCompress: Boolean = true
            var compressWidth: Int = DEFAULT_COMPRESS_TARGET_WIDTH
            var compressHeight: Int = DEFAULT_COMPRESS_TARGET_HEIGHT

            fun build(): DupOptions =
                DupOptions(runType, isAutoRecycle, isAutoCompress, compressWidth, compressHeight)
        }
    }
}
