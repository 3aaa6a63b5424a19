package com.rensalia.aon.utils.common;

import com.oplus.aiunit.core.utils.AILog;

/**
 * The AON SDK's log: the AI unit SDK's.
 */
public final class CVLog extends AILog {
    private CVLog() {
    }
}
