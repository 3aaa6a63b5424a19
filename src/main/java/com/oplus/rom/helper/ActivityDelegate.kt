package com.oplus.rom.helper

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.oplus.rom.settings.SystemUiDelegate
import com.oplus.rom.settings.TitleDelegate

/**
 * Applies an activity's [ActivityConfig]: the trimmed title and the status bar tint on create, the home-as-up button
 * once the content (and with it the action bar) is set, and finishing on home.
 */
class ActivityDelegate(private val activity: AppCompatActivity) {
    private val config = activity as ActivityConfig
    private var appCompatDelegate: AppCompatDelegate? = null

    fun onCreate(delegate: AppCompatDelegate) {
        appCompatDelegate = delegate
        if (config.isTitleNeedUpdate()) {
            TitleDelegate.setTitle(activity)
        }
        SystemUiDelegate.setStatusBarTint(activity, config.getStatusType())
    }

    fun onContentChanged() {
        appCompatDelegate?.supportActionBar?.setDisplayHomeAsUpEnabled(config.isHomeAsUpEnabled())
    }

    fun onOptionsItemSelected(item: MenuItem) {
        if (item.itemId == android.R.id.home && config.isHomeAsUpEnabled()) {
            activity.finish()
        }
    }
}
