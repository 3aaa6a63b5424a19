/*
 * Acts as a pass-through: it opens AIPlanerSummaryActivity in a new task with extra "key" set to
 * "fromPinnedShortcut", then closes itself.
 */
package com.oplus.rom.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.oplus.rom.ui.AIPlanerSummaryActivity

class ShortcutMainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent =
            Intent(this, AIPlanerSummaryActivity::class.java).apply {
                putExtra(SHORTCUT_PARAMS_KEY, SHORTCUT_PARAMS_VALUE)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        startActivity(intent)
        // Finishing right away keeps this empty activity out of the back stack.
        finish()
    }

    companion object {
        const val SHORTCUT_PARAMS_KEY = "key"
        const val SHORTCUT_PARAMS_VALUE = "fromPinnedShortcut"
    }
}
