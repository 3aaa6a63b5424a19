/*
 * Handles the summary assistant's notification and alarm broadcasts, running the work for each
 * known action inside CoroutineUtils.runInCoroutineScope. The two ignore actions only cancel their
 * matching notification. The execution actions update SettingSPUtil counters or switches and then
 * go through startUpload, which clears the auto-push-closed and failed notifications before
 * handing off to BindServiceManager. A locale change posts an unsupported-language notification
 * only when the AI notification switch is on and the new language matches no entry of the language
 * display map.
 */
package com.oplus.rom.aiplanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oplus.rom.aiplanner.manager.AIPlannerReminderManager
import com.oplus.rom.aiplanner.manager.BindServiceManager
import com.oplus.rom.aiplanner.notifcation.Notifications
import com.oplus.rom.settings.ChooseLanguagePreferenceFragment
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog

/**
 * aiplanner 总结助手执行广播
 */
class AIPlannerSummaryExecutionReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "AIPlannerSummaryExecutionReceiver"
        const val IGNORE_ACTION = "android.content.action.AI_PLANNER_SUMMARY_IGNORE"
        const val EXECUTION_ACTION = "android.content.action.AI_PLANNER_SUMMARY_EXECUTION"
        const val AUTO_EXECUTION_ACTION =
            "android.content.action.AI_PLANNER_SUMMARY_AUTO_EXECUTION"
        const val CONTINUE_EXECUTION_ACTION =
            "android.content.action.AI_PLANNER_SUMMARY_CONTINUE_EXECUTION"
        const val LOCALE_CHANGED_ACTION = "android.intent.action.LOCALE_CHANGED"
        const val LANGUAGE_IGNORE_ACTION =
            "android.content.action.AI_PLANNER_SUMMARY_LANGUAGE_IGNORE"
    }

    /**
     * A null intent is ignored, and so is any action not listed below. Only the locale branch uses
     * context, so a null context just skips the language check.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (null != intent) {
            DebugLog.w(TAG, "onReceive action:${intent.action}")
            when (intent.action) {
                IGNORE_ACTION -> {
                    CoroutineUtils.runInCoroutineScope {
                        Notifications.cancelNotification(Notifications.ID_AUTO_PUSH_CLOSED)
                    }
                }
                EXECUTION_ACTION -> {
                    CoroutineUtils.runInCoroutineScope {
                        // A manual run resets the not-clicked count to 0, while the automatic
                        // branch leaves that count unchanged.
                        SettingSPUtil.setNotClickCount(0)
                        startUpload()
                    }
                }
                AUTO_EXECUTION_ACTION -> {
                    CoroutineUtils.runInCoroutineScope {
                        startUpload(true)
                        // the alarm fires once: the next automatic run is set from here
                        AIPlannerReminderManager.startAlert()
                    }
                }
                CONTINUE_EXECUTION_ACTION -> {
                    CoroutineUtils.runInCoroutineScope {
                        // Continuing also sets the auto-push switch to 1 before it resets the
                        // count, then uploads the same way as a manual run.
                        SettingSPUtil.setAutoPushSwitch(1)
                        SettingSPUtil.setNotClickCount(0)
                        startUpload()
                    }
                }
                LOCALE_CHANGED_ACTION -> {
                    CoroutineUtils.runInCoroutineScope {
                        // A value of 0 means the AI notification switch is off, and in that case
                        // no language check or notification happens.
                        if (SettingSPUtil.getAiNotificationSwitch() == 0) {
                            DebugLog.w(TAG, "onReceive getAiNotificationSwitch off")
                            return@runInCoroutineScope
                        }
                        context?.apply {
                            val language = resources.configuration.locales[0].language.lowercase()
                            DebugLog.w(TAG, "onReceive action language：$language")
                            // A language counts as supported if any display name in any map value,
                            // once lowercased, starts with the locale's lowercase language code.
                            // For example, with language "en", a name "English" lowercases to
                            // "english" and matches.
                            val supportLanguage = ChooseLanguagePreferenceFragment.LANGUAGE_DISPLAY_MAP.values.any {
                                it.any {
                                    it.lowercase().startsWith(language)
                                }
                            }
                            if (!supportLanguage) {
                                DebugLog.w(TAG, "onReceive sendUnSupportLanguageNotification")
                                Notifications.sendUnSupportLanguageNotification(null)
                            }
                        }
                    }
                }
                LANGUAGE_IGNORE_ACTION -> {
                    CoroutineUtils.runInCoroutineScope {
                        Notifications.cancelNotification(Notifications.ID_UNSUPPORTED_LANGUAGE)
                    }
                }
                else -> {

                }
            }
        }
    }


    /**
     * isAuto defaults to false, so only the automatic alarm branch passes true on to
     * BindServiceManager.startUpload.
     */
    private fun startUpload(isAuto: Boolean = false) {
        Notifications.cancelNotification(Notifications.ID_AUTO_PUSH_CLOSED)
        Notifications.cancelNotification(Notifications.ID_FAILED)
        BindServiceManager.startUpload(isAuto)
    }

}
