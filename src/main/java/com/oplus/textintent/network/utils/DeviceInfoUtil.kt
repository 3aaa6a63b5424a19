/*
 * Collects device, build and app identity values for the network layer, mostly from system
 * properties through SystemPropertiesNative, plus Build, the package manager, the standard-ID SDK
 * and the default Locale. The lazy properties are read once per process and then cached. Many
 * reads go through getSystemPropertiesNativeSafe or catch exceptions, so a failure becomes an
 * empty string or zero instead of an exception. getPackageCode reads
 * NetworkModuleUtil.applicationContext, so it only finds a package after NetworkModuleUtil.init
 * has stored a context.
 */
package com.oplus.textintent.network.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import com.oplus.compat.os.SystemPropertiesNative
import com.oplus.stdid.bean.StdIDInfo
import com.oplus.stdid.sdk.StdIDSDK
import java.util.Locale

/**
 * Function: Product Mode Information
 */
object DeviceInfoUtil {

    /**
     * ColorOS版本
     */
    const val OPLUS_ROM_VERSION = "ro.build.version.oplusrom"

    /**
     * ColorOS版本（旧属性名）
     */
    const val OPPO_ROM_VERSION = "ro.build.version.opporom"

    const val OPPO_OPERATOR = "ro.oppo.operator"

    /**
     * OTA Version
     */
    const val OPPO_OTA_VERSION = "ro.build.version.ota"

    /**
     * 获取商品名称
     */
    const val OPPO_PRODUCT_NAME = "ro.product.name"

    /**
     * Two region keys are read: this one backs trackRegion, and OPPO_PERSIST_REGION backs region.
     */
    const val OPPO_REGION_MARK = "ro.oppo.regionmark"

    const val OPPO_PERSIST_REGION = "persist.sys.oppo.region"

    /**
     * 用于获取手机Build Version ID
     */
    const val OPPO_BUILD_DISPLAY_ID = "ro.build.display.id"

    /**
     * 默认ouid号
     */
    const val DEFAULT_OUID = "00000000"

    /**
     * 获取商品品牌
     */
    const val PRODUCT_BRAND = "ro.product.brand"

    /**
     * OPPO品牌
     */
    const val PRODUCT_OPPO = "OPPO"

    /**
     * realme品牌
     */
    const val PRODUCT_REALME = "REALME"

    private const val TAG = "DeviceInfoModel"

    /**
     * 获取设备型号
     */
    val deviceModel: String by lazy {
        return@lazy Build.MODEL
    }

    /**
     * 获取ColorOs版本
     */
    val colorOSVersion: String by lazy {
        // Prefers the current property name, falls back to the older name, and finally uses the
        // fixed string V1.0.0 when both are empty.
        var result = SystemPropertiesNative.get(OPLUS_ROM_VERSION)
        if (TextUtils.isEmpty(result)) {
            result = SystemPropertiesNative.get(OPPO_ROM_VERSION)
        }
        if (TextUtils.isEmpty(result)) {
            result = "V1.0.0"
        }
        return@lazy result
    }

    /**
     * 获取手机Android版本
     */
    val androidVersion: String by lazy {
        return@lazy Build.VERSION.RELEASE
    }

    /**
     *获取Region
     */
    val region: String by lazy {
        return@lazy getSystemPropertiesNativeSafe(OPPO_PERSIST_REGION)
    }

    /**
     * 获取Build Display Id
     */
    val buildDisplayId: String by lazy {
        return@lazy getSystemPropertiesNativeSafe(OPPO_BUILD_DISPLAY_ID)
    }

    /**
     * 获取OPERATOR
     */
    val operator: String by lazy {
        return@lazy getSystemPropertiesNativeSafe(OPPO_OPERATOR)
    }

    /**
     * model and otaVersion are plain getters, so unlike the lazy values they re-read their
     * property on every access.
     */
    val model: String
        get() {
            return getSystemPropertiesNativeSafe(OPPO_PRODUCT_NAME)
        }

    val otaVersion: String
        get() {
            return getSystemPropertiesNativeSafe(OPPO_OTA_VERSION)
        }

    val trackRegion: String by lazy {
        return@lazy getSystemPropertiesNativeSafe(OPPO_REGION_MARK)
    }

    val productBrand: String by lazy {
        // A missing brand property defaults to PRODUCT_OPPO's value. The result is uppercased with
        // the default locale, and any brand other than the two constants collapses to
        // PRODUCT_OPPO, e.g. realme becomes REALME while any other brand becomes PRODUCT_OPPO.
        val result = SystemPropertiesNative.get(PRODUCT_BRAND, "OPPO").uppercase(Locale.getDefault())
        return@lazy if ((result == PRODUCT_OPPO) || (result == PRODUCT_REALME)) {
            result // 兼容两个品牌
        } else PRODUCT_OPPO
    }

    @JvmStatic
    fun getAppVersion(ctx: Context): String {
        // Any exception from the package lookup yields an empty string.
        return kotlin.runCatching {
            val packageInfo: PackageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            "${packageInfo.versionName}"
        }.getOrElse {
            ""
        }
    }

    @JvmStatic
    fun getAppVersionCode(ctx: Context): String {
        // Gives the long version code as decimal text, or an empty string if the lookup throws.
        return kotlin.runCatching {
            val packageInfo: PackageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            "${packageInfo.longVersionCode}"
        }.getOrElse {
            ""
        }
    }

    /**
     * 获取隐私安全标识DUID，获取失败时返回空串
     *
     * @param                       context 运行时上下文
     */
    @JvmStatic
    fun getDUID(context: Context): String {
        return try {
            // A null duid makes !! throw, and the catch turns that into an empty string, the same
            // as any SDK failure.
            StdIDSDK.getStdIds(context, StdIDInfo.Type_DUID).duid!!
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getPackageCode(packageName: String): Int {
        val applicationContext = NetworkModuleUtil.applicationContext
        val packageManager = applicationContext?.packageManager
        // Returns 0 when init has not stored a context, the package is not installed, or the
        // lookup throws.
        return kotlin.runCatching {
            packageManager?.getPackageInfo(packageName, 0)?.versionCode ?: 0
        }.getOrElse {
            0
        }
    }

    @JvmStatic
    fun getSystemPropertiesNativeSafe(key: String?, def: String? = ""): String {
        return kotlin.runCatching {
            // def is only handed to the native call. If that call throws, the result is an empty
            // string whatever def was.
            return@runCatching SystemPropertiesNative.get(key, def)
        }.getOrElse {
            ""
        }
    }

    /**
     * 设备语言
     * en-US、zh-CN、zh-TW等
     */
    @JvmStatic
    fun language(): String {
        return try {
            // Gives a hyphenated language tag, e.g. zh-CN.
            Locale.getDefault().toLanguageTag()!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getLanguage(): String {
        // Locale.toString uses underscores, e.g. zh_CN, unlike language(). An empty result falls
        // back to the simplified Chinese locale, zh_CN.
        var lan: String = Locale.getDefault().toString()
        if (TextUtils.isEmpty(lan)) {
            lan = Locale.SIMPLIFIED_CHINESE.toString()
        }
        return lan
    }

}
