package com.oplus.aiunit.download.core

/**
 * The instruction carried by a download request or a registered listener.
 */
enum class Command {
    // 下载命令
    DOWNLOAD,

    // 更新命令
    UPDATE,

    // 查询命令
    QUERY,

    // 取消命令
    CANCEL
}
