/*
 * Lists the UI start tasks a request may carry.
 */
package com.oplus.rom.utils

enum class StartUITaskType {
    // 不需要执行的任务
    NONE,

    SHOW_FILE_SPACE_ROULETTE_PANEL,
    GET_FILE_BINDER
}
