/*
 * A placeholder link named UNKNOWN that adds nothing to the base chain's forwarding.
 */
package com.oplus.ointent.api.base

import android.content.Context

/**
 * 检测链占位检测器
 *
 */
class UnknownDetector(context: Context) :
    BaseDetectChain(context, DetectName.UNKNOWN) {
    companion object {
        private const val TAG = DetectName.UNKNOWN
    }
}
