/*
 * Asks the launcher to pin a shortcut to ShortcutMainActivity and reports the outcome through
 * shortcutAddStatusFlow. addShortcut registers a receiver for the callback action, then sends the
 * pin request with a broadcast PendingIntent carrying that action. The receiver emits true when
 * the callback arrives and unregisters itself. A refused request emits false and unregisters at
 * once. The helper observes the lifecycle passed in from construction: each resume emits whether
 * the pinned shortcut exists, and destroy removes any pending receiver.
 */
package com.oplus.rom.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.oplus.rom.R
import com.oplus.rom.settings.ShortcutMainActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class ShortcutHelper(
    private val context: Context,
    lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    private var addShortcutReceiver: BroadcastReceiver? = null

    /**
     * Has no replay, so late collectors get no earlier values; the single extra buffer slot lets
     * tryEmit succeed without suspending unless that slot is already full.
     */
    private var mShortcutAddStatusFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)
    val shortcutAddStatusFlow: SharedFlow<Boolean> = mShortcutAddStatusFlow.asSharedFlow()

    /**
     * Resolves to "ai_planner-ai_planner_shortcut", the same id that isAddShortCut checks.
     */
    private var shortcutId: String = "ai_planner$AI_PLANNER_SHORTCUT_ID"

    init {
        lifecycle.addObserver(this)
        // Keeps one collector active for the lifecycle's coroutine scope; it discards every value.
        lifecycle.coroutineScope.launch {
            mShortcutAddStatusFlow.collect {
            }
        }
    }

    private fun isAdded(): Boolean {
        // Only pinned shortcuts are listed, so dynamic or manifest shortcuts with the same id
        // don't count.
        val shortcuts = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        return shortcuts.find { it.id == shortcutId } != null
    }

    private fun registerShortcutReceiver() {
        // The receiver object is created only while none exists, but registerReceiver runs on
        // every call.
        if (addShortcutReceiver == null) {
            addShortcutReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    intent?.let {
                        DebugLog.d(TAG, "registerShortcutReceiver(), onReceive action = ${it.action}")
                        when (it.action) {
                            ACTION_SHORTCUT_CALL_BACK -> {
                                mShortcutAddStatusFlow.tryEmit(true)
                            }
                            else -> {}
                        }
                    }
                    // Unregisters after any delivered broadcast, whatever its action, so each
                    // registration serves a single callback.
                    unregisterShortcutReceiver()
                }
            }
        }
        context.registerReceiver(
            addShortcutReceiver,
            IntentFilter(ACTION_SHORTCUT_CALL_BACK),
            Context.RECEIVER_EXPORTED,
        )
    }

    private fun unregisterShortcutReceiver() {
        addShortcutReceiver?.let {
            context.unregisterReceiver(it)
            // Clearing the field turns a second unregister call into a no-op, since unregistering
            // a receiver that isn't registered throws, and it makes the next addShortcut build a
            // fresh receiver.
            addShortcutReceiver = null
        }
    }

    fun addShortcut() {
        registerShortcutReceiver()
        val intent = Intent(context, ShortcutMainActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.putExtra(SHORTCUT_PARAMS_KEY, SHORTCUT_PARAMS_VALUE)

        val title = context.getString(R.string.ai_summary_title)
        val shortcut = with(ShortcutInfoCompat.Builder(context, shortcutId)) {
            setIcon(IconCompat.createWithResource(context, R.drawable.ic_launcher_background))
            setActivity(ComponentName(context, ShortcutMainActivity::class.java.name))
            setShortLabel(title)
            setLongLabel(title)
            setIntent(intent) // 要跳转的地方
            build()
        }
        val resultIntent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcut)
        // Overwrites the result intent's action so the launcher's callback broadcast matches the
        // receiver's IntentFilter.
        resultIntent.action = ACTION_SHORTCUT_CALL_BACK
        val intentSender = PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE).intentSender
        val result = ShortcutManagerCompat.requestPinShortcut(context, shortcut, intentSender)
        // requestPinShortcut returns false when the launcher can't pin shortcuts, and then no
        // callback will arrive, so failure is reported and the receiver is released here.
        if (!result) {
            mShortcutAddStatusFlow.tryEmit(false)
            unregisterShortcutReceiver()
        }
        DebugLog.d(TAG, "requestPinShortcut result = $result")
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        super.onDestroy(lifecycleOwner)
        unregisterShortcutReceiver()
    }

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
        // Re-queried on every resume, so the flow reflects pins or removals made while the screen
        // was away.
        mShortcutAddStatusFlow.tryEmit(isAdded())
    }

    companion object {
        const val TAG = "ShortcutHelper"
        const val ACTION_SHORTCUT_CALL_BACK = "com.oplus.rom.action.shortcut.add"
        const val AI_PLANNER_SHORTCUT_ID = "-ai_planner_shortcut"
        const val SHORTCUT_PARAMS_KEY = "key"
        const val SHORTCUT_PARAMS_VALUE = "fromPinnedShortcut"

        /**
         * 查询快捷方式是否已固定到桌面
         */
        @JvmStatic
        fun isAddShortCut(context: Context): Boolean {
            // Builds the same id as the instance's shortcutId, so callers can check pinned state
            // without an instance or lifecycle.
            val lastShortcutId = "ai_planner$AI_PLANNER_SHORTCUT_ID"
            return ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).any { it.id == lastShortcutId }
        }
    }
}
