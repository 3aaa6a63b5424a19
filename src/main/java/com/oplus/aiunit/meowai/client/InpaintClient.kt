/*
 * Erases masked regions from an image in two steps: ImageProcessClient preprocesses the bitmap and
 * masks, then PaintAction sends the preprocessed image, mask and region of interest to
 * InpaintDetector. processStage drives both steps and wraps the caller's PaintingCallback in an
 * InternalPaintCallback. That wrapper adds up progress, runs a timed progress animation on the
 * work thread and scales the final image back to the caller's bitmap size. paintCallback is shared
 * state: each new processStage and each stop ends the previous run, and a cancelled run reports
 * nothing more.
 */
package com.oplus.aiunit.meowai.client

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.callback.IAIMessenger
import com.oplus.aiunit.core.data.IBitmap
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AIImage
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.eraser.client.ImageInpaintingSRClient
import com.oplus.aiunit.eraser.client.ImageProcessClient
import com.oplus.aiunit.eraser.client.PaintingCallback
import com.oplus.aiunit.eraser.data.InpaintingResult
import com.oplus.aiunit.eraser.data.PreProcessResult
import com.oplus.aiunit.eraser.data.SegmentData
import com.oplus.aiunit.eraser.detector.InpaintDetector
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Used in the processStage start log; a 4000x3000 ARGB_8888 bitmap prints as (4000, 3000,
 * ARGB_8888).
 */
fun Bitmap.toSimpleString(): String {
    return "(" + width + ", " + height + ", " + config + ")"
}

class InpaintClient(context: Context) :
    AIConnector<BitmapInputSlot, FrameOutputSlot>(context, InpaintDetector(context), "InpaintClient") {

    /**
     * Bound to the inpaint-client thread started in init; the progress animator is started and
     * cancelled here, and stop drops every pending post.
     */
    private val workHandler: Handler

    /**
     * Both helper clients are created on the first read of value; stop reads value on both, so it
     * creates them even when they were never used.
     */
    private val imageProcessClientLazy = lazy { ImageProcessClient(context) }
    private val imageSRClientLazy = lazy { ImageInpaintingSRClient(context) }
    /**
     * Callback of the current run, null when no run is active.
     */
    private var paintCallback: InternalPaintCallback? = null

    init {
        val workThread = HandlerThread("inpaint-client")
        workThread.start()
        workHandler = Handler(workThread.looper)
    }

    /**
     * Runs preprocessing and inpainting synchronously on the calling thread and returns the
     * inpainting result. It returns null when preprocessing is cancelled or yields no data; the
     * null-data case is also reported to callback.
     */
    @JvmOverloads
    fun processStage(
        oriBitmap: Bitmap,
        mask: Bitmap,
        segmentMask: Bitmap?,
        segmentData: SegmentData?,
        type: Int,
        callback: PaintingCallback,
        specificMask: Bitmap? = null,
        timeout: Int? = null,
        needDilate: Boolean = true,
    ): InpaintingResult? {

        AILog.d(
            TAG,
            "processStage() start , bitmap = ${oriBitmap.toSimpleString()} , callback = ${callback.hashCode()}"
        )

        var workBitmap: Bitmap = oriBitmap
        // With scale at most 1 the original bitmap is used; otherwise both edges are divided by
        // scale, so a scale of 2 halves width and height.
        val scale =
            AIImage.minEdgeScaleToSpecificValue(oriBitmap.getWidth(), oriBitmap.getHeight(), 2048)
        if (scale <= 1f) {
            workBitmap = oriBitmap
        } else {
            workBitmap = AIImage.scale(workBitmap, 1f / scale)
        }

        // Without a specific mask, an all-zero ALPHA_8 mask of the working size is used
        var specificMaskBmp: Bitmap = if (specificMask == null) {
            var width = workBitmap.width
            var height = workBitmap.height
            AILog.d(TAG, "transformBlankBitmap() $width,$height")
            var blankMask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
            // ByteBuffer.allocate gives a zero-filled buffer of exactly byteCount bytes, enough
            // for copyPixelsFromBuffer to fill the whole mask.
            val buffer = ByteBuffer.allocate(blankMask.byteCount)
            val data = buffer.array()
            val filledBuffer = ByteBuffer.wrap(data)
            blankMask.copyPixelsFromBuffer(filledBuffer)
            blankMask
        } else {
            specificMask
        }


        // A run that still holds a callback is stopped first; this also stops the helper clients,
        // releases the detector and calls the base stop.
        paintCallback?.let { stop() }

        // This holds oriBitmap, not the scaled workBitmap, so onComplete restores the caller's size.
        paintCallback = InternalPaintCallback(oriBitmap, callback)

        AILog.d(TAG, "processStage() preProcess start , type = $type")
        val preData = imageProcessClientLazy.value.preProcess(
            workBitmap,
            mask,
            specificMaskBmp,
            segmentMask,
            needDilate
        )

        // A stop during preprocessing either clears paintCallback or marks it not running; both
        // cases end here with null and no callback.
        if (paintCallback?.isRunning != true) {
            AILog.d(TAG, "processStage() preProcess canceled by user.")
            return null
        }

        // This failure goes straight to the caller's callback with stage 0, so no rescaling or
        // destroy happens, and the method falls through to return null.
        if (preData == null) {
            val r = InpaintingResult()
            r.setCode(ErrorCode.kErrorProcessFail.value())
            r.setMsg("processStage() preProcess result is null.")
            callback.onComplete(0, r)
            AILog.e(TAG, "processStage() preProcess result is null.")
        } else {
            val preMinValue = 5
            AILog.d(
                TAG,
                "processStage() preProcess end. ${preData.img512.width} ${preData.img512.height}"
            )

            val currentProgress = 30
            // Type 0 starts at 30 and other types start at 5. The value becomes totalProgress, so
            // later progress values are added to it.
            val startProgress = if (type == 0) currentProgress else preMinValue
            paintCallback?.apply {
                this.preData = preData
                this.totalProgress = startProgress
                this.runType = type
            }

            callback.onProgress(startProgress)

            AILog.d(TAG, "processStage() type = $type inpaint start.")

            // Passing paintCallback routes PaintAction's progress and completion through the
            // wrapper rather than the caller's callback.
            val r = process(workBitmap, preData, segmentData, type, timeout, paintCallback, needDilate)

            AILog.d(TAG, "processStage() type = $type inpaint end. $r")

            return r
        }
        return null
    }

    @JvmOverloads
    fun processStageAsync(
        bitmap: Bitmap,
        mask: Bitmap,
        segmentMask: Bitmap?,
        segmentData: SegmentData?,
        type: Int,
        callback: PaintingCallback,
        specificMask: Bitmap? = null,
        timeout: Int? = null,
        needDilate: Boolean = true,
    ) {
        // The return value is dropped, so async callers learn the outcome only through callback.
        detector.executor.execute {
            processStage(
                bitmap,
                mask,
                segmentMask,
                segmentData,
                type,
                callback,
                specificMask,
                timeout,
                needDilate
            )
        }
    }

    /**
     * Builds a PaintAction from preData's img512, mask512 and coords, with bitmap as the full
     * working image, and runs it through runAction.
     */
    fun process(
        bitmap: Bitmap,
        preData: PreProcessResult,
        segmentData: SegmentData?,
        type: Int = 1,
        timeout: Int? = null,
        callback: InternalPaintCallback?,
        needDilate: Boolean = true,
    ): InpaintingResult? {
        var action = PaintAction(
            bitmap,
            preData.img512,
            preData.mask512,
            preData.coords,
            callback
        )
        return runAction(action)
    }

    /**
     * The callback is destroyed first so that any late completion is dropped; the helper clients
     * and the detector are then stopped before the base stop.
     */
    override fun stop() {
        paintCallback?.destroy()
        paintCallback = null
        workHandler.removeCallbacksAndMessages(null)
        imageSRClientLazy.value.stop()
        imageProcessClientLazy.value.stop()
        (detector as? InpaintDetector)?.release()
        super.stop()
    }

    fun expandBitmap(bitmap: Bitmap): Bitmap? {
        // Recycled bitmaps and bitmaps of at most one byte return null without reaching
        // expandMask.
        if (bitmap.isRecycled || bitmap.byteCount <= 1) {
            return null
        }
        return imageProcessClientLazy.value.expandMask(bitmap)
    }

    /**
     * Reading value here creates the ImageProcessClient if it does not exist yet.
     */
    fun init(): String? {
        return imageProcessClientLazy.value.init()
    }

    /**
     * Runs one inpainting call. Errors found before processing go to the caller's callback with
     * stage 0. A successful result goes through the wrapper's onComplete with stage 1.
     */
    inner class PaintAction(
        var oriBitmap: Bitmap,
        var bitmap: Bitmap,
        var mask: Bitmap,
        var coords: IntArray?,
        var callback: InternalPaintCallback?
    ) : Action<InpaintingResult> {

        override fun run(): InpaintingResult? {
            val inputSlot = detector.createInputSlot()
            AILog.d(TAG, "PaintAction() start")
            val ret1 = inputSlot.setValue(bitmap, true, true)
            if (ret1 != 0) {
                val r = InpaintingResult()
                r.setCode(ErrorCode.kErrorProcessFail.value())
                r.setMsg("PaintAction(),set bitmap failed.")
                // callback?.callback is the caller's PaintingCallback, so setup errors skip the
                // wrapper's resizing and cleanup.
                callback?.callback?.onComplete(0, r)
                return r
            }

            val ret2 = inputSlot.setBitmap(mask, "mask", true)
            if (ret2 < 0) {
                val r = InpaintingResult()
                r.setCode(ErrorCode.kErrorProcessFail.value())
                r.setMsg("PaintAction(),set mask failed.")
                callback?.callback?.onComplete(0, r)
                return r
            }

            val ret3 = inputSlot.setBitmap(oriBitmap, "oriBitmap", true)
            if (ret3 < 0) {
                val r = InpaintingResult()
                r.setCode(ErrorCode.kErrorProcessFail.value())
                r.setMsg("PaintAction(),set oriBitmap failed.")
                callback?.callback?.onComplete(0, r)
                return r
            }

            val outputSlot = detector.createOutputSlot()
            // Progress reported by the service, clamped to 0..100
            inputSlot.setMessenger(object : IAIMessenger.Stub() {
                override fun send(framePackage: FramePackage): Int {
                    callback?.let {
                        // Each value is added to the wrapper's totalProgress; for example, a total
                        // of 30 and a value of 20 reports 50.
                        var value = framePackage.getParamInt("package:process_progress")
                        if (value < 0) {
                            value = 0
                        } else if (value > 100) {
                            value = 100
                        }
                        it.onProgress(value)
                    }
                    return ErrorCode.kErrorNone.value()
                }
            })

            val roiJson = JSONObject()
            val coordsValue = coords
            // Later reads use indices 0 to 3, so coords needs four entries; null or empty coords
            // stop here with an error.
            if (coordsValue == null || coordsValue.isEmpty()) {
                val r = InpaintingResult()
                r.setCode(ErrorCode.kErrorProcessFail.value())
                r.setMsg("PaintAction(),coords empty failed.")
                callback?.callback?.onComplete(0, r)
                return r
            }

            // Region of interest as [x, y, width, height]
            val w = (coordsValue[3] - coordsValue[2])
            val h = (coordsValue[1] - coordsValue[0])
            // For coords [10, 110, 20, 220], this gives x 20, y 10, w 200 and h 100: indices 0 and
            // 1 bound the vertical span, and indices 2 and 3 bound the horizontal span.
            val x = (coords!![2])
            val y = (coords!![0])
            val roiArray = listOf(x, y, w, h)

            roiJson.putOpt("roi", JSONArray(roiArray))
            val param = roiJson.toString()
            inputSlot.setJsonSource(param)
            callback?.let {
                // The animation runs only for type 0 and starts before process, so progress keeps
                // moving while the service works.
                if (callback?.runType == 0) {
                    it.startThresholdAnimation()
                }
            }
            val ret = detector.process(inputSlot, outputSlot)
            val svrData = outputSlot.framePackage

            val svrParams = svrData?.getParamPackage()

            // The bitmap sent back through the result callback is preferred; the output slot's
            // bitmap named result is the fallback.
            val iBitmap: IBitmap? = svrParams?.getParamCallback("result") as IBitmap?

            val jsonResult = outputSlot.jsonResult
            val result = InpaintingResult.fromJson(ret.value(), jsonResult)
            // Code 0 goes through the wrapper with stage 1, which rescales the image and ends the
            // run; any other code goes to the caller with stage 0 and leaves the run active.
            if (result.code == 0) {

                val resultBmp = iBitmap?.bitmap ?: outputSlot.getBitmap("result")
                result.setImg(resultBmp)
                AILog.d(TAG, "process result = ${result}")
                callback?.onComplete(1, result)
            } else {
                callback?.callback?.onComplete(0, result)
            }
            return result
        }

        /**
         * Builds an error result with specific code 0 and sends it through the wrapper with stage
         * 1, so the run is ended as on success.
         */
        override fun failure(code: ErrorCode, msg: String): InpaintingResult? {
            super.failure(code, msg)
            val result = InpaintingResult()
            result.setCode(code.value())
            result.setMsg(msg)
            result.setSpecificCode(0)
            callback?.onComplete(1, result)
            return result
        }
    }

    /**
     * Wraps the caller's PaintingCallback for one run. It keeps oriBitmap so the output can be
     * resized, and it holds the state that processStage sets after preprocessing.
     */
    inner class InternalPaintCallback(
        private var oriBitmap: Bitmap?,
        var callback: PaintingCallback?
    ) : PaintingCallback {

        var preData: PreProcessResult? = null
        var thresholdAnimator: ValueAnimator? = null
        /**
         * Running sum of reported progress, capped by onProgress at 95.
         */
        var totalProgress: Int = 0
        /**
         * Volatile so that the false written by destroy is seen by reads in processStage and
         * onComplete on other threads.
         */
        @Volatile
        var isRunning: Boolean = true
        /**
         * Set from processStage's type; the threshold animation starts only when it is 0.
         */
        var runType = 1

        override fun onProgress(progress: Int) {
            AILog.d(TAG, "onProgress = $progress")
            callback?.let {
                val current = totalProgress
                val newProgress = progress + current

                // With a total of 90, progress 10 gives 100, which is over 95, so it is dropped
                // and the total stays 90; with a total of 30 it gives 40, which is stored and
                // reported.
                if (newProgress > 95) {
                    return
                }

                totalProgress = newProgress

                it.onProgress(newProgress)
            }

        }

        override fun onComplete(stage: Int, result: InpaintingResult?) {
            AILog.d(TAG, "onComplete = $stage ,callback = ${callback?.hashCode() ?: 0}")
            // Once destroy has run, completions are ignored.
            if (!isRunning) {
                AILog.d(TAG, "onComplete() call back canceled by user.")
                return
            }
            // Bring the result back to the original bitmap size
            if (oriBitmap != null && result != null && result.img != null) {
                // Only a size mismatch triggers resizing; for example, a 2048x1536 result for a
                // 4096x3072 original is scaled up, and the old image is recycled.
                if (!(oriBitmap!!.width == result.img.width && oriBitmap!!.height == result.img.height)) {
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        result.img,
                        oriBitmap!!.width,
                        oriBitmap!!.height,
                        true
                    )
                    result.img.recycle()
                    result.setImg(scaledBitmap)
                }
            }
            // cb is the caller's callback captured before destroy clears the field. The caller
            // always gets stage 0 first; for stage 1, the run is destroyed and 100 is reported
            // before onComplete(1) is called.
            callback?.let { cb ->
                cb.onComplete(0, result)
                if (stage == 1) {
                    destroy()
                    cb.onProgress(100)
                }
                cb.onComplete(stage, result)
            }

        }

        fun destroy() {
            AILog.d(TAG, "InternalPaintCallback destroy()")
            // Dropping oriBitmap, preData and callback stops any later resizing or progress
            // forwarding for this run.
            oriBitmap = null
            preData = null
            callback = null
            isRunning = false
            thresholdAnimator?.let {
                // The animator is cancelled on the work thread, the same thread that started it.
                workHandler.post {
                    it.removeAllListeners()
                    it.cancel()
                    thresholdAnimator = null
                }
            }

        }

        fun startThresholdAnimation() {
            AILog.d(TAG, "startThresholdAnimation()")
            // Posted to workHandler because ValueAnimator must be started on a thread with a
            // Looper.
            workHandler.post {
                thresholdAnimator?.let {
                    it.removeAllListeners()
                    it.cancel()
                }

                // From a total of 30, the animation counts 30 to 95 over 8000 ms, and each value
                // goes straight to the caller without changing totalProgress.
                thresholdAnimator = ValueAnimator.ofInt(totalProgress, 95).apply {
                    duration = 8000
                    addUpdateListener { animator ->
                        callback?.onProgress(animator.getAnimatedValue() as Int)
                    }
                }
                thresholdAnimator?.start()
            }
        }
    }

}
