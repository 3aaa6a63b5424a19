/*
 * Holds mutable, default-valued timing and gating settings for loading: whether and how soon to
 * load after initialisation, the daily scan window, the restart delay after certain errors, the
 * minimum SDK level and the intents that are loaded directly.
 */
package com.oplus.ointent.detect.trigger

import com.oplus.ointent.api.config.IntentType

/**
 * 触发加载等时间性设置
 */
class TriggerSettings {
    var enableStartWhenInit = false             //初始化后，是否马上执行一次加载
    var startDelayWhenInit : Long = 5           //初始化后，尝试执行加载的延时时间（s）
    var startTime: String = "09:00"             //扫描开始时间（时区运行地），数值4位
    var endTime: String = "23:00"               //扫描结束时间（时区运行地），数值4位
    var enableRestartWhenDisconnect = true      //特定错误时，时候允许延时重启加载
    var restartDelay : Long = 30                //特定错误时，允许重新加载的延时时间（s）
    var minOSVersion = 34                       //最小加载的SDK version
    var preLoad : Array<IntentType> = emptyArray() //需要直接执行的加载
}
