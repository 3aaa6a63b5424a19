/*
 * Holds one download task's progress: total and downloaded bytes, group name, and a state that
 * stays -1 until set.
 */
package com.oplus.aiunit.download.core

class DownloadInfo {
    // 全量文件的总大小(单位：byte)
    var fullSize: Long = 0
    // 当前已经下载的文件大小(单位：byte)
    var offsetSize: Long = 0
    // 当前下载任务的组名
    var groupName: String = ""
    // 返回的状态
    var state: Int = -1

    override fun toString(): String {
        return "DownloadInfo($groupName, $state)"
    }
}
