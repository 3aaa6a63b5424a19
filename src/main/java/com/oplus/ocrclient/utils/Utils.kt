/*
 * Works out which installed package can provide the OCR service and what features it advertises,
 * using package presence and manifest metadata from PackageManager. getVersionCode acts as the
 * installed check and returns -1 for a missing package. getMetaData returns an empty string for a
 * missing package or key, and toBoolean turns that into false. The old OCR package wins whenever
 * it is installed, and the new package is used only when its supportRensaLiaAndOcrService flag
 * reads true; getCompatPackage and createExplicitFromImplicitIntent both follow that order.
 */
package com.oplus.ocrclient.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object Utils {
    private const val OLD_OCR_PKG = "com.coloros.ocrservice"
    private const val NEW_AI_PKG = "com.oplus.rensalia"

    @JvmStatic
    fun isOcrServiceAndSupportOcr(context: Context): Boolean {
        // Both parts must hold: the old package is installed, and its supportOplusOcr metadata
        // prints as true in any letter case. For example, a Boolean true stored in the metadata
        // bundle qualifies.
        return getVersionCode(context, OLD_OCR_PKG) != -1 &&
                    getMetaData(context, OLD_OCR_PKG, "supportOplusOcr").toBoolean()
    }

    @JvmStatic
    fun isMetaRensaLiaSupported(context: Context, pkgName: String): Boolean {
        return getMetaData(context, pkgName, "supportRensaLiaAndOcrService").toBoolean()
    }

    @JvmStatic
    fun getCompatPackage(context: Context): String? {
        if (getVersionCode(context, OLD_OCR_PKG) != -1) {
            return OLD_OCR_PKG
        }
        if (isMetaRensaLiaSupported(context, NEW_AI_PKG)) {
            return NEW_AI_PKG
        }
        return null
    }

    @JvmStatic
    fun isCompatOcrSupported(context: Context): Boolean {
        // The old package wins whenever it is installed, so an installed old package without
        // supportOplusOcr gives false even if the new package would support OCR.
        val pkg = getCompatPackage(context) ?: return false
        return getMetaData(context, pkg, "supportOplusOcr").toBoolean()
    }

    @JvmStatic
    fun isCompatDetSupported(context: Context): Boolean {
        val pkg = getCompatPackage(context) ?: return false
        return getMetaData(context, pkg, "supportDetObject").toBoolean()
    }

    @JvmStatic
    fun createExplicitFromImplicitIntent(context: Context): Intent? {
        val intent = Intent()
        if (getVersionCode(context, OLD_OCR_PKG) != -1) {
            // Only the old service's action depends on the reflective OS version check below.
            if (isOsVersion11_3()) {
                intent.action = "oplus.intent.action.OCR_SERVICE"
            } else {
                intent.action = "coloros.intent.action.OCR_SERVICE"
            }
            intent.component = ComponentName(OLD_OCR_PKG, "$OLD_OCR_PKG.service.OcrService")
        } else if (isMetaRensaLiaSupported(context, NEW_AI_PKG)) {
            intent.action = "oplus.intent.action.RENSALIA_OCR_SERVICE"
            intent.component = ComponentName(NEW_AI_PKG, "$OLD_OCR_PKG.service.OcrService")
        } else {
            return null
        }
        return intent
    }

    @JvmStatic
    fun getMetaData(context: Context, pkgName: String, key: String): String {
        var appInfo: ApplicationInfo
        try {
            appInfo = context.packageManager.getApplicationInfo(
                pkgName,
                PackageManager.GET_META_DATA
            )
            // A package with no metadata bundle, or a bundle without the key, also maps to an
            // empty string.
            return appInfo.metaData?.get(key)?.toString() ?: ""
        } catch (error: PackageManager.NameNotFoundException) {
            //如果该应用未安装
        }

        return ""
    }

    @JvmStatic
    fun getVersionCode(context: Context, pkgName: String): Int {
        // -1 marks a missing package, and every installed check in this object compares against
        // it.
        return try {
            val packageInfo = context.packageManager.getPackageInfo(pkgName, 0)
            packageInfo.versionCode
        } catch (error: PackageManager.NameNotFoundException) {
            -1
        }
    }

    @JvmStatic
    fun isOsVersion11_3(): Boolean {
        var versionStatus = false
        try {
            // Any failure lands in the catch and leaves the result false, such as an absent class,
            // field or method, or a value that is not an Int.
            val cls = Class.forName("com.oplus.os.OplusBuild")
            val field = cls.getField("ValbeRen_11_3")
            val targetOSVersion = field.get(null) as Int
            val method = cls.getMethod("getOplusOSVERSION")
            val currentOSVersion = method.invoke(null) as Int
            // Both values are read statically from the same class, so the check is a plain numeric
            // comparison of the running version against the target constant.
            if (currentOSVersion >= targetOSVersion) {
                versionStatus = true
            }
        } catch (exception: Exception) {
            LogUtils.d("Utils", "Get OsVersion Exception : ${exception}")
        }
        return versionStatus
    }
}
