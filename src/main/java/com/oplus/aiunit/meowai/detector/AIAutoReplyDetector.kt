/*
 * Declares a detector bound to the cloud auto-reply name that keeps every slot, memory pool and
 * preprocessing hook from FrameDetector.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

class AIAutoReplyDetector(context: Context) : FrameDetector<FrameInputSlot, FrameOutputSlot>(context, DetectName.CLOUD_AI_AUTO_REPLY) {
    companion object
}
