package com.oplus.aiunit.vision.result.picture

import android.graphics.Bitmap

/**
 * MattingResult
 * @property boxInfo MattingBox 结构体， x,y为matting 的x，y坐标，w,h 为裁剪宽高
 * @property bitmap 结果bitmap
 */
data class MattingResult(
    val bitmap: Bitmap? = null,
    val boxInfo: MattingBoxInfo = MattingBoxInfo(),
    val contourPointList: ContourPointList? = ContourPointList(),
    val firstShape: ImageShape? = null
)
