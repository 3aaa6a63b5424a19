package com.oplus.aiunit.vision.client

import android.content.Context
import com.oplus.ocrclient.OcrClient

/**
 * The old OCR service's client, connected.
 */
fun createOcrClient(context: Context): OcrClient = OcrClient.getInstance().apply { init(context) }
