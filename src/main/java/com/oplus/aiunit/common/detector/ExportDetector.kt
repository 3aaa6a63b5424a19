/*
 * Binds the detector name note_export_doc to ExportOutputSlot, so its process calls fill an output
 * whose getResult returns the raw JSON text.
 */
package com.oplus.aiunit.common.detector

import android.content.Context

import com.oplus.aiunit.common.slot.ExportOutputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot

/**
 * 导出 doc 文件
 */
class ExportDetector(context: Context) :
    FrameDetector<FrameInputSlot, ExportOutputSlot>(context, "note_export_doc") {

    override fun createOutputSlot(): ExportOutputSlot {
        return ExportOutputSlot(this)
    }

    companion object
}
