package com.oplus.ocrclient.utils;

import com.oplus.aiunit.core.utils.AILog;

/**
 * The OCR client's log: the AI unit SDK's.
 */
public final class LogUtils extends AILog {
    private LogUtils() {
    }
}
