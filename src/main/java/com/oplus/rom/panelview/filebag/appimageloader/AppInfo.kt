/*
 * Mutable holder for an app's package name, version name, app name, icon Bitmap and
 * ApplicationInfo; each starts null.
 */
package com.oplus.rom.panelview.filebag.appimageloader

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap

class AppInfo {
    var packageName: CharSequence? = null
    var versionName: String? = null
    var appName: CharSequence? = null
    var icon: Bitmap? = null
    var applicationInfo: ApplicationInfo? = null
}
