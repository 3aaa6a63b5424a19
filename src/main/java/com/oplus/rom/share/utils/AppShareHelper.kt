/*
 * Builds and orders the list of apps offered as share targets for an intent.
 * getPackageInfoListSort first classifies the shared text or image into entity lists held in
 * nlpNerInfo. getComponentList then resolves matching activities for the current and clone user,
 * and mergeComponentsToPackage folds them into per-uid PackagesInfo entries with usage-based
 * weights. addSpecialApp appends extra packages chosen from the classification, and packagesSort
 * orders the result using pinned slots from a settings string. Ranking tables, the type map and
 * score factors live in companion maps that updateData replaces, so every instance shares them;
 * getAIType reads nlpNerInfo, so classification must run before merging and sorting or the
 * previous share's result is used.
 */
package com.oplus.rom.share.utils

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.os.ServiceManager
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.oplus.app.IAthenaService
import com.oplus.deepthinker.sdk.app.IOplusDeepThinkerManager
import com.oplus.multiapp.OplusMultiAppManager
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.rensalia.protocol.nlp.NlpNerEntity
import com.oplus.rom.rensalia.protocol.nlp.NlpNerInformationResult
import com.oplus.rom.share.bean.ComponentInfo
import com.oplus.rom.share.bean.NlpInfo
import com.oplus.rom.share.bean.PackagesInfo
import com.oplus.rom.utils.AppPlatformUtils
import com.oplus.rom.utils.AppShareHelperBase
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelSettingsValueProxy
import com.oplus.rom.utils.EdgePanelUtils
import com.oplus.rom.utils.SpaceRouletteAppListUtils
import com.oplus.rom.utils.jsonToBean
import com.oplus.rom.utils.toJson
import com.oplus.textintent.network.domain.data.remote.dto.response.ServiceKouLingLinkVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref

class AppShareHelper : AppShareHelperBase() {
    internal val TAG = "AppShareHelper"
    /**
     * Preference key under which addAppWeight and getAppWeight store the package-to-share-count
     * map as JSON.
     */
    private val KEY_APP_WEIGHT = "app_weight"
    /**
     * Keys into the companion shareWeight map: the factor applied to launch frequency and the
     * factor applied to share count; a missing factor counts as 0.0 wherever it is read.
     */
    private val SHARE_WEIGHT_SETTING_SCORE_KEY = "setting_score"
    private val SHARE_WEIGHT_SHARE_KEY = "share"
    /**
     * Returned by getDockInfo; this class never assigns it.
     */
    var mDockInfo: ComponentInfo? = null
    /**
     * Used for usage stats, the fallback app-type lookup, special-app names and component labels;
     * defaults to the application context held by App.
     */
    var mContext: Context = App.sContext
    /**
     * Package-to-rank maps built by updateData, where a higher value means earlier in the
     * configured list; getAppDefaultSort picks one by MIME type.
     */
    var defaultTextAppMap: HashMap<String, Double> = HashMap()
    var defaultPicAppMap: HashMap<String, Double> = HashMap()
    var defaultOtherAppMap: HashMap<String, Double> = HashMap()
    /**
     * Entity lists from the latest classification; getPackageInfoListSort and getPicTypeFromAI
     * replace it, addNlpNerType appends to it, and getAIType reads it.
     */
    var nlpNerInfo: NlpNerInformationResult = NlpNerInformationResult()
    /**
     * Entries are compared against both package names and activity class names in
     * getComponentList.
     */
    var mBlackActivity: ArrayList<String> = ArrayList()
    /**
     * Backs the stored share counts; the safe calls skip clearing and writing when it is null.
     */
    var spUtil: AppShareSPUtil? = AppShareSPUtil()

    /**
     * Prefers the resolve or activity label from getAppOrActivityName and falls back to the owning
     * application's label when that is empty.
     */
    private fun getActivityLabel(context: Context, info: ResolveInfo): String {
        val pm = context.packageManager
        val application: String = this.getAppOrActivityName(info, pm)
        return if (!TextUtils.isEmpty(application)) {
            application
        } else {
            getApplicationLabel(context, info.activityInfo)
        }
    }

    private fun getApplicationLabel(context: Context, info: ActivityInfo): String {
        return info.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /**
     * Returns the resolve label, or the activity's own label when that is empty; the result can
     * still be empty when both labels are empty.
     */
    fun getAppOrActivityName(info: ResolveInfo, pm: PackageManager): String {
        var label = info.loadLabel(pm).toString()
        if (TextUtils.isEmpty(label)) {
            val itemInfo: PackageItemInfo? = info.activityInfo
            if (itemInfo != null) {
                label = itemInfo.loadLabel(pm).toString()
            }
        }
        return label
    }

    /**
     * Tries the resolve icon, then the activity icon, then the application icon of
     * resolvePackageName; only the last step can throw.
     */
    fun getActivityIcon(activityInfo: ResolveInfo, packageManager: PackageManager): Drawable? {
        var drawable: Drawable? = activityInfo.loadIcon(packageManager)
        if (drawable == null) {
            val itemInfo: PackageItemInfo? = activityInfo.activityInfo
            if (itemInfo != null) {
                drawable = itemInfo.loadIcon(packageManager)
            }
            if (drawable == null) {
                return getApplicationIcon(packageManager, activityInfo.resolvePackageName)
            }
        }
        return drawable
    }

    /**
     * Wraps NameNotFoundException in RuntimeException, so an unknown package ends the caller with
     * an unchecked exception instead of returning a null icon; a null name fails at the !! first.
     */
    fun getApplicationIcon(packageManager: PackageManager, packageName: String?): Drawable? {
        return try {
            packageManager.getApplicationIcon(packageName!!)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Reads the launch count from the UsageStats field named mLaunchCount by reflection; any
     * exception is logged and counted as 0, so an app whose count cannot be read ranks like one
     * never launched.
     */
    @Throws(IllegalAccessException::class)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getLaunchCount(usageStats: UsageStats): Int {
        return try {
            val mLaunchCountField: Field = usageStats.javaClass.getDeclaredField("mLaunchCount")
            mLaunchCountField.get(usageStats) as Int
        } catch (e: Exception) {
            DebugLog.i(TAG, "getLaunchCount: $e")
            0
        }
    }

    /**
     * Returns the slot string from settings, or an empty string when it is null or empty, so
     * getSysAppSort never splits null.
     */
    private fun initSpaceRouletteApps(): String {
        var mSpaceRouletteApps = EdgePanelSettingsValueProxy.getKeySpaceRouletteApps()
        if (!TextUtils.isEmpty(mSpaceRouletteApps)) {
            mSpaceRouletteApps = mSpaceRouletteApps!!
        } else {
            mSpaceRouletteApps = ""
        }
        return mSpaceRouletteApps
    }

    /**
     * Drops the stored share counts through spUtil; nothing happens when spUtil is null.
     */
    fun clearAppWeight() {
        spUtil?.clear()
    }

    /**
     * Adds 1.0 to the package's stored share count and writes the whole map back as JSON; a stored
     * 2.0 becomes 3.0, and an absent package starts at 1.0. mergeComponentsToPackage reads clone
     * counts under a 999# prefix, so a clone's share only counts there if the caller passes the
     * prefixed name.
     */
    fun addAppWeight(packageName: String) {
        var appWeight = getAppWeight() ?: HashMap()
        DebugLog.i(TAG, "addAppWeight：" + appWeight[packageName])
        appWeight[packageName] = (if (appWeight[packageName] == null) 0 else appWeight[packageName]!!).toDouble() + 1.0
        val weightJson = toJson(appWeight)
        DebugLog.i(TAG, "addAppWeight：$weightJson")
        spUtil?.putAValue(KEY_APP_WEIGHT, weightJson)
    }

    /**
     * Parses the stored JSON map, falling back to the empty-string default when nothing is stored;
     * a null parse result becomes a new empty map.
     */
    fun getAppWeight(): HashMap<String, Double> {
        return jsonToBean(spUtil?.getAValue(KEY_APP_WEIGHT, "") as String, HashMap::class.java) as HashMap<String, Double>? ?: return HashMap()
    }

    /**
     * Chooses the ranking table by MIME type: exactly text/plain uses the text table, any type
     * containing image/ or video/ uses the picture table, and the rest, such as application/pdf,
     * use the other table. A non-text intent needs a non-null type because of the !! check.
     */
    fun getAppDefaultSort(intent: Intent): HashMap<String, Double> {
        var hashMap: HashMap<String, Double> = this.defaultOtherAppMap
        hashMap = if (intent.type?.equals("text/plain") == true) {
            this.defaultTextAppMap
        } else if (!intent.type!!.contains("image/") && intent.type?.contains("video/") != true) {
            this.defaultOtherAppMap
        } else {
            this.defaultPicAppMap
        }
        return hashMap
    }

    fun getAIType(intent: Intent): NlpInfo? {
        val sharedText = intent.getStringExtra("android.intent.extra.TEXT")
        // Held in a local so every check reads the same result even if nlpNerInfo is replaced
        // meanwhile.
        val nlpNerInfoTemp = nlpNerInfo
        if ("text/plain".equals(intent.type)) {
            DebugLog.i(TAG, "getAIType" + nlpNerInfoTemp.toJson())
            if (nlpNerInfoTemp.intentAddress.size > 0) {
                return NlpInfo(11, nlpNerInfoTemp.intentAddress[0].text)
            }
            if (nlpNerInfoTemp.standardAddress.size > 0) {
                return NlpInfo(11, nlpNerInfoTemp.standardAddress[0].text)
            }
            if (nlpNerInfoTemp.oralStandardAddress.size > 0) {
                return NlpInfo(11, nlpNerInfoTemp.oralStandardAddress[0].text)
            }
            if (nlpNerInfoTemp.phone.size > 0) {
                return NlpInfo(21, nlpNerInfoTemp.phone[0].text)
            }
            if (nlpNerInfoTemp.email.size > 0) {
                // Stores the full shared text, not just the detected address, as the email extra.
                intent.putExtra(Intent.EXTRA_EMAIL, sharedText)
                return NlpInfo(8, nlpNerInfoTemp.email[0].text)
            }
            if (nlpNerInfoTemp.intentSchedule.size > 0) {
                intent.putExtra(
                    Intent.EXTRA_TITLE,
                    nlpNerInfoTemp.intentSchedule[0].title
                )
                // A schedule hit carries formatted start time as its text, while an intentTime hit
                // with the same app type 26 carries the raw entity text.
                return NlpInfo(
                    26,
                    getTimeFromTimestamp(nlpNerInfoTemp.intentSchedule[0].startTimeMills)
                )
            }
            if (nlpNerInfoTemp.intentToken.size > 0) {
                val platformType =
                    nlpNerInfoTemp.intentToken[0].platformType
                intent.putExtra("TOKEN", "TOKEN")
                // Platform types 2 and 3 map to app type 16, and all others to 12. The else branch
                // gives -1 when platformType is null.
                return if (platformType != null && platformType == 2 || platformType != null && platformType == 3) {
                    NlpInfo(16, nlpNerInfoTemp.intentToken[0].text, platformType!!)
                } else {
                    NlpInfo(12, nlpNerInfoTemp.intentToken[0].text, platformType ?: -1)
                }
            }
            if (nlpNerInfoTemp.intentTime.size > 0) {
                return NlpInfo(26, nlpNerInfoTemp.intentTime[0].text)
            }
            if (nlpNerInfoTemp.intentUrl.size > 0) {
                return NlpInfo(14, nlpNerInfoTemp.intentUrl[0].text)
            }
        } else if ("image/*".equals(intent.type)) {
            // These lists are only filled by getPicTypeFromAI, so image results carry empty text.
            if (nlpNerInfoTemp.intentPicBrowser.size > 0) {
                return NlpInfo(14, "")
            }
            if (nlpNerInfoTemp.intentShopping.size > 0) {
                return NlpInfo(12, "")
            }
            if (nlpNerInfoTemp.intentPicQRCode.size > 0) {
                return NlpInfo(30, "")
            }
        }
        return null
    }

    /**
     * Adds locally detected date and URL entities to the current nlpNerInfo, and a date also sets
     * the title extra. A later detector call replaces nlpNerInfo, so this must run after
     * classification for its additions to reach getAIType.
     */
    fun addNlpNerType(intent: Intent?, str: String?) {
        if (str == null) {
            return
        }

        val dateInfo = NlpNerCustomUtil.getDateInfo(str)
        if (dateInfo != null) {
            intent?.putExtra(Intent.EXTRA_TITLE, dateInfo.title)
            nlpNerInfo.intentTime.add(dateInfo)
            DebugLog.i(TAG, "isDate：$dateInfo")
        }

        // A non-empty result is stored as the text of a URL entity with zero offsets.
        val isURL = NlpNerCustomUtil.isURL(str)
        if (!TextUtils.isEmpty(isURL)) {
            nlpNerInfo.intentUrl.add(NlpNerEntity(0, 0, isURL))
            DebugLog.i(TAG, "isDate：$isURL")
        }

    }

    /**
     * Formats epoch milliseconds in the default time zone and locale; 0 gives 1970-01-01 00:00:00
     * when the zone is UTC. A formatting failure yields an empty string.
     */
    fun getTimeFromTimestamp(timestamp: Long): String? {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timestamp))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Classifies a bitmap into the picture lists of a fresh result. With aiPicType {"5": "10,11"}
     * and a detector result of 11, "11" is found in ["10", "11"], so intentPicQRCode gets one
     * entity and getAIType later returns app type 30. Keys 3, 2/4/7 and 5 fill the shopping,
     * browsing and QR lists; another matching key stops the scan without filling any list.
     */
    fun getPicTypeFromAI(context: Context, bitmap: Bitmap): NlpNerInformationResult {
        val detectorPic = NlpNerUtil.mInstance.detectorPic(context, bitmap)
        // Reset after detection, so an unmatched result leaves every list empty and getAIType
        // returns null for the image.
        nlpNerInfo = NlpNerInformationResult()
        val hashMapAiPicType = aiPicType
        for (value in hashMapAiPicType) {
            // Each aiPicType value is a comma-separated list of detector results; a null result is
            // compared as the text null.
            if (value.value.split(",").contains(detectorPic?.toString())) {
                val key = value.key
                if (key == "3") {
                    nlpNerInfo.intentShopping.add(NlpNerEntity(0, 0, key))
                } else if (key == "2" || key == "4" || key == "7") {
                    nlpNerInfo.intentPicBrowser.add(NlpNerEntity(0, 0, key))
                } else if (key == "5") {
                    nlpNerInfo.intentPicQRCode.add(NlpNerEntity(0, 0, key))
                }
                DebugLog.i(TAG, "getPicTypeFromAI：$key")
                // Only the first matching entry counts; HashMap iteration order decides which when
                // several values list the same result.
                break
            }
        }
        DebugLog.i(TAG, "getPicTypeFromAI：index $detectorPic")
        return nlpNerInfo
    }

    /**
     * The stream is closed by use after decoding; a resolver that returns no stream makes the !!
     * throw NullPointerException.
     */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap {
        return context.contentResolver?.openInputStream(uri)!!.use {
            BitmapFactory.decodeStream(it)
        }
    }

    /**
     * Sorts the given list in place and returns that same instance.
     */
    fun getPackagesSort(
        packagesInfo: ArrayList<PackagesInfo>,
        intent: Intent
    ): ArrayList<PackagesInfo> {
        packagesSort(packagesInfo, 1, intent)
        DebugLog.i(TAG, "getPackagesSort：over")
        return packagesInfo
    }

    /**
     * Unsorted variant: resolves and merges components without classifying, so getAIType inside
     * the merge sees whatever nlpNerInfo the last classification left.
     */
    fun getPackageInfoList(context: Context, intent: Intent): List<PackagesInfo> {
        DebugLog.i(TAG, "getPackageInfoList：" + intent.action)
        return mergeComponentsToPackage(
            getComponentList(context, intent),
            intent
        )
    }

    /**
     * Full pipeline for one share: classify text or image into nlpNerInfo, resolve and merge
     * components, add special apps, then sort. Text classification may also start a background
     * token request; image classification first needs a bitmap from the drag service or the
     * content resolver.
     */
    fun getPackageInfoListSort(context: Context, intent: Intent): List<PackagesInfo> {
        val sharedText: String?
        DebugLog.i(TAG, "getPackageInfoList：" + intent.action)
        sharedText = intent.getStringExtra("android.intent.extra.TEXT")

        var bitmap: Bitmap? = null
        // Cleared first so a result from an earlier share is not read while any new request is
        // running.
        lingLinkVo = null
        if ("text/plain".equals(intent.type)) {
            // Replaces the whole classification, discarding anything addNlpNerType added earlier.
            nlpNerInfo = NlpNerUtil.mInstance.detector(context, sharedText)
            if (nlpNerInfo.intentToken.size > 0) {
                val tokenText = nlpNerInfo.intentToken[0].text
                val topComponentName = EdgePanelUtils.getTopComponentName()
                val packNameRef: Ref.ObjectRef<String?> = Ref.ObjectRef()
                packNameRef.element = ""
                if (topComponentName != null) {
                    packNameRef.element = topComponentName.packageName
                }
                val platformType = nlpNerInfo.intentToken[0].platformType ?: -1
                val supplierRef: Ref.ObjectRef<String?> = Ref.ObjectRef()
                supplierRef.element = nlpNerInfo.intentToken[0].supplier
                // The flag passed to the request ends up true only when the foreground package is
                // one of the two hardcoded messaging packages.
                val appSwitchTagRef: Ref.BooleanRef = Ref.BooleanRef()
                appSwitchTagRef.element = true
                if (packNameRef.element != "com.tencent.mm" && packNameRef.element != "com.tencent.mobileqq") {
                    appSwitchTagRef.element = false
                }
                DebugLog.i(
                    TAG,
                    "getPackageInfoListSort " + tokenText + " - " + packNameRef.element + " - " + platformType + " - " + supplierRef.element + " - "
                )
                // Launched on a new IO scope without waiting, so this method returns before the
                // request finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    requestKouLingLinkVo(tokenText, packNameRef, platformType, supplierRef, appSwitchTagRef, this@AppShareHelper)

                }
            }
        } else if ("image/*".equals(intent.type)) {
            val streamUri = intent.getParcelableExtra<Parcelable>("android.intent.extra.STREAM") as Uri?
            if (streamUri != null) {
                // The binder route is tried only for URIs under this provider prefix and only
                // while the service is set; a binder failure is logged and the resolver path below
                // takes over.
                if (mRomManagerService != null && streamUri.toString()
                        .startsWith("content://com.oplus.rom.dumpprovider/data")
                ) {
                    try {
                        bitmap = mRomManagerService!!.getDragBitMapFromUri(streamUri)
                    } catch (e: Exception) {
                        DebugLog.d(TAG, "binder getbitmap error " + e.message)
                    }
                }
                if (bitmap == null) {
                    DebugLog.d(TAG, "get from uri")
                    bitmap = getBitmapFromUri(context, streamUri)
                }
            }
            if (bitmap != null) {
                nlpNerInfo = getPicTypeFromAI(context, bitmap)
            }
        }

        // Merge, special-app and sort steps all call getAIType, so they see the classification set
        // above.
        val mergeComponentInfos = mergeComponentsToPackage(
            getComponentList(context, intent),
            intent
        )
        addSpecialApp(mergeComponentInfos, intent)
        return getPackagesSort(mergeComponentInfos, intent)
    }

    /**
     * Matches on package name alone, so a cloned entry and the main entry count as the same app.
     */
    fun isHaveRepeatApp(
        packageName: String,
        packagesInfos: ArrayList<PackagesInfo>
    ): Boolean {
        return packagesInfos.any { packageName == it.mPkgName }
    }

    /**
     * Returns true only for the hardcoded contacts package name, and only if some mActionApp entry
     * has action DIAL, or action VIEW with a type containing tel; every other package gets false.
     */
    fun isSchemeSupportApp(pkgName: String?): Boolean {
        var isSupported = false
        val schemeAction: (String, String) -> Unit = { action: String, type: String ->
            DebugLog.i(TAG, "updateData $action - $type")
            if (!(!(action == "android.intent.action.DIAL" || action == "android.intent.action.VIEW" && type.contains(
                    "tel"
                )) || pkgName != "com.google.android.contacts")
            ) {
                isSupported = true;
            }
        }
        mActionApp.forEach(schemeAction)
        return isSupported
    }

    /**
     * Appends packages that are not resolved by the intent but suit the content: two fixed dialer
     * and contacts packages, ones added by mActionApp entries, calendar packages for app type 26,
     * and token packages chosen by platform number. Each is added only for installed apps on SEND
     * intents with text/plain or an image type, weighted like merged entries.
     */
    fun addSpecialApp(packagesInfos: ArrayList<PackagesInfo>, intent: Intent) {
        // Later additions can repeat a name; each repeat reruns the loop body, but a package is
        // appended to the list at most once.
        val specialApp: ArrayList<String> =
            arrayListOf("com.google.android.dialer", "com.android.contacts")
        if (intent.type.equals("text/plain")) {
            // Keys are actions and values are types; the VIEW test checks whether the type is
            // contained in tel: or its full-width-colon variant, so a type of tel matches.
            val specialAction: (String, String) -> Unit = { action: String, type: String ->
                DebugLog.i(TAG, "updateData $action - $type")
                if (action == "android.intent.action.DIAL" || action == "android.intent.action.VIEW" && ("tel:".contains(
                        type
                    ) || "tel：".contains(type))
                ) {
                    specialApp.add("com.google.android.dialer")
                }
                if (action == "android.intent.action.SEND" && "text/vard".contains(type)) {
                    specialApp.add("com.android.contacts")
                }
            }
            mActionApp.forEach(specialAction)
        }
        // Usage counts and stored share counts feed the same weight formula as
        // mergeComponentsToPackage.
        val appFrequency = this.getAppFrequency() as HashMap<String, Int>
        val appWeight = this.getAppWeight()
        val aiType = this.getAIType(intent)

        if (aiType != null) {
            if (26 == aiType.appType) {
                specialApp.add("com.coloros.calendar")
                specialApp.add("com.google.android.calendar")
            }
            // For token results the platform number picks a package to add and record as the
            // tokenname extra; numbers 4, 6 and 13 only set the extra.
            if (12 == aiType.appType || 16 == aiType.appType) {
                when (aiType.platformType) {
                    1 -> {
                        specialApp.add("com.taobao.taobao")
                        intent.putExtra("tokenname", "com.taobao.taobao")
                    }
                    2 -> {
                        specialApp.add("com.ss.android.ugc.aweme")
                        intent.putExtra("tokenname", "com.ss.android.ugc.aweme")
                    }
                    3 -> {
                        specialApp.add("com.smile.gifmaker")
                        intent.putExtra("tokenname", "com.smile.gifmaker")
                    }
                    4 -> {
                        intent.putExtra("tokenname", "com.tmall.wireless")
                    }
                    5 -> {
                        specialApp.add("com.xunmeng.pinduoduo")
                        intent.putExtra("tokenname", "com.xunmeng.pinduoduo")
                    }
                    6 -> {
                        intent.putExtra("tokenname", "com.jingdong.app.mall")
                    }
                    9 -> {
                        specialApp.add("com.xunmeng.pinduoduo")
                        intent.putExtra("tokenname", "com.xunmeng.pinduoduo")
                    }
                    10 -> {
                        specialApp.add("com.xunmeng.pinduoduo")
                        intent.putExtra("tokenname", "com.xunmeng.pinduoduo")
                    }
                    13 -> {
                        intent.putExtra("tokenname", "com.jingdong.app.mall")
                    }
                }
            }
        }
        val settingScore = shareWeight[SHARE_WEIGHT_SETTING_SCORE_KEY] ?: 0.0
        val shareScore = shareWeight[SHARE_WEIGHT_SHARE_KEY] ?: 0.0

        specialApp.forEach {
            // The intent check does not change inside the loop, so it admits either every special
            // app or none.
            if (intent.type != null && (intent.type?.equals("text/plain")!! || intent.type!!.contains("image/")) && intent.action == Intent.ACTION_SEND) {
                if (PageRoutUtils.checkAppInstalled(it)) {
                    // When an AI type exists and the package is already listed, the existing entry
                    // is reused and changed in place.
                    var specialInfo = PackagesInfo()
                    if (aiType != null) {
                        val foundInfo = packagesInfos.find { pkginfo -> pkginfo?.mPkgName == it }
                        if (foundInfo != null) {
                            specialInfo = packagesInfos.find { pkginfo -> pkginfo?.mPkgName == it }!!
                        }
                    }
                    specialInfo.mPkgName = it
                    // Packages that pass the scheme check and are already listed are left
                    // untouched.
                    if (this.isSchemeSupportApp(it) && isHaveRepeatApp(it, packagesInfos)) {
                        return@forEach
                    }
                    // On a reused entry these calls overwrite its label and add one more
                    // ComponentInfo to it.
                    specialInfo.mLabel = EdgePanelUtils.getAppName(this.mContext, it, false)
                    val componentInfo = ComponentInfo(it)
                    specialInfo.addCompInfoList(componentInfo)
                    val appWeightNumber = appWeight[specialInfo.mPkgName] ?: 0.0
                    val appFrequencyNumber = appFrequency[specialInfo.mPkgName] ?: 0
                    if (aiType != null) {
                        if (getWeightFromAi(specialInfo.mPkgName, aiType)) {
                            specialInfo.aiSort = 1.0
                        }
                    }
                    DebugLog.e(
                        TAG,
                        "addSpecialApp：" + specialInfo.mPkgName + " - " + getAppType(specialInfo.mPkgName)
                    )
                    // Same formula as mergeComponentsToPackage: 2.0 shares times factor 1.5 plus 4
                    // launches times 0.5 gives 5.0.
                    specialInfo.weight =
                        appWeightNumber * shareScore + appFrequencyNumber * settingScore
                    specialInfo.sysSort = appFrequencyNumber
                    if (!isHaveRepeatApp(it, packagesInfos)) packagesInfos.add(specialInfo)
                }
            }
        }
    }

    /**
     * Cloned apps show the multi-app alias of resolvePackageName, asserted non-null; others show
     * the application label.
     */
    fun getAppName(context: Context, pkg: ResolveInfo, isCloned: Boolean): String {
        return if (!isCloned) {
            getApplicationLabel(context, pkg.activityInfo)
        } else {
            OplusMultiAppManager.getInstance().getMultiAppAlias(pkg.resolvePackageName)!!
        }
    }

    fun getBlackActivity(): ArrayList<String>? {
        return mBlackActivity
    }

    /**
     * True when the package's type equals the AI app type for a result with no platform (-1), or
     * when the platform number names this package, using the same number-to-package pairs as the
     * tokenname extras in addSpecialApp.
     */
    fun getWeightFromAi(pkgName: String?, aiType: NlpInfo): Boolean {
        if (getAppType(pkgName) == aiType.appType && aiType.platformType == -1) {
            return true
        }
        if (aiType.platformType == 1 && "com.taobao.taobao".equals(pkgName)) {
            return true
        }
        if (aiType.platformType == 2 && "com.ss.android.ugc.aweme".equals(pkgName)) {
            return true
        }
        if (aiType.platformType == 3 && "com.smile.gifmaker".equals(pkgName)) {
            return true
        }
        if (aiType.platformType == 4 && "com.tmall.wireless".equals(pkgName)) {
            return true
        }
        if ((aiType.platformType == 5 || aiType.platformType == 9 || aiType.platformType == 10) && "com.xunmeng.pinduoduo".equals(
                pkgName
            )
        ) {
            return true
        }
        return (aiType.platformType == 6 || aiType.platformType == 13) && "com.jingdong.app.mall".equals(
            pkgName
        )
    }

    /**
     * Counts launches per package over the last five days; when the query returns several entries
     * for one package, the later one overwrites the earlier count instead of adding to it. No
     * stats give an empty map.
     */
    fun getAppFrequency(): Map<String, Int> {
        val fiveDaysAgo = Calendar.getInstance()
        fiveDaysAgo.add(Calendar.DAY_OF_YEAR, -5)
        val usageStatsList = (mContext.getSystemService("usagestats") as UsageStatsManager).queryUsageStats(UsageStatsManager.INTERVAL_BEST, fiveDaysAgo.timeInMillis, System.currentTimeMillis())
        if (usageStatsList == null || usageStatsList.isEmpty()) {
            return HashMap()
        }
        val launchCounts: LinkedHashMap<String, Int> = LinkedHashMap()
        for (usageStats in usageStatsList) {
            launchCounts[usageStats.packageName] = getLaunchCount(usageStats)
        }
        return launchCounts
    }

    /**
     * Looks up the type in the configured map, then asks the binder service, then the second
     * manager; each step runs only while the type is still -1, and a failing step is logged and
     * leaves -1 for the next one, so -1 comes back when all three fail.
     */
    fun getAppType(pkg: String?): Int {

        var type = appType[pkg] ?: -1

        if (type == -1) {
            try {
                val service: IBinder = ServiceManager.getService("athenaservice")
                type = IAthenaService.Stub.asInterface(service).getType(pkg)
                DebugLog.d(TAG, "getAppType: pkg is " + pkg + "type from athena is " + type)
            } catch (e: Exception) {
                DebugLog.i(TAG, "getAppType：" + e.message)
            }
        }

        if (type == -1) {
            try {
                val instance = IOplusDeepThinkerManager.getInstance(mContext)
                type = instance.getAppType(pkg)
                DebugLog.d(TAG, "getAppType: pkg is " + pkg + "type from DT is " + type)
            } catch (e: Exception) {
                DebugLog.i(TAG, "getAppType：" + e.message)
            }
        }
        DebugLog.i(TAG, "getAppType: pkg is " + pkg + "type is " + type)
        return type
    }

    /**
     * Collects activities for the current user and, when that user is 0, also for user 999, whose
     * apps are treated as clones. Android uids are userId*100000 + appId, so a user-999 app with
     * appId 10123 has uid 99910123, whose text starts with 999. Blacklisted packages or activity
     * classes and entries without a label are dropped.
     */
    fun getComponentList(context: Context, intent: Intent?): List<ComponentInfo> {
        val resolveInfos: ArrayList<ResolveInfo> = ArrayList()
        val currentUser = AppPlatformUtils.getCurrentUser()
        DebugLog.i(TAG, "getCurrentUser: $currentUser")
        val currentUserActivities = AppPlatformUtils.queryIntentActivitiesAsUser(intent, 0, currentUser)
        resolveInfos.addAll(currentUserActivities.orEmpty())

        if (currentUser == 0) {
            val cloneUserActivities = AppPlatformUtils.queryIntentActivitiesAsUser(intent, 0, 999)
            resolveInfos.addAll(cloneUserActivities.orEmpty())
        }
        val componentInfos: ArrayList<ComponentInfo> = ArrayList(resolveInfos.size + 1)
        for (resolveInfo in resolveInfos) {
            val activityInfo = resolveInfo.activityInfo
            if (!mBlackActivity.contains(activityInfo.packageName) && !mBlackActivity.contains(activityInfo.name)) {
                val item = ComponentInfo()
                val isMultiApp = activityInfo.applicationInfo.uid.toString().startsWith("999")
                // This package gets a fixed label from resources instead of its own.
                if (activityInfo.packageName == "com.coloros.smartsidebar") {
                    item.appLabel = context.getString(R.string.coloros_ep_settings_transfer_dock_function_title)
                } else {
                    // mContext is used for the label here, not the context parameter.
                    item.appLabel = getAppName(mContext, resolveInfo, isMultiApp)
                }
                if (TextUtils.isEmpty(item.appLabel)) continue
                val className = activityInfo.name
                with(item) {
                    mIntent = className
                    this.resolveInfo = resolveInfo
                    mPkgName = activityInfo.packageName
                    isCloned = isMultiApp
                    uid = activityInfo.applicationInfo.uid
                    componentInfos.add(item)
                }
                DebugLog.i(TAG, "getComponentList：" + activityInfo.packageName + " - " + item.mLabel + " - " + item.appLabel)
            }
        }
        return componentInfos
    }

    /**
     * Folds components into PackagesInfo entries by uid: consecutive components with the same uid
     * share one entry, and a change of uid closes the current one, so resolver order decides the
     * grouping. Each entry's weight is the stored share count times the share factor plus five-day
     * launches times the setting factor. An exception stops the loop and returns only the entries
     * closed so far.
     */
    fun mergeComponentsToPackage(
        componentInfos: List<ComponentInfo>,
        intent: Intent
    ): ArrayList<PackagesInfo> {
        DebugLog.i(TAG, "mergeComponentInfos：" + componentInfos.size)
        var packagesInfos: ArrayList<PackagesInfo> = ArrayList()
        try {
            if (componentInfos.size == 0) {
                return packagesInfos
            }
            packagesInfos = ArrayList(componentInfos.size)

            val appFrequency = this.getAppFrequency() as HashMap<String, Int>

            var packagesInfo = PackagesInfo()

            val appWeight = this.getAppWeight()
            val appDefaultSort = this.getAppDefaultSort(intent)
            val aiType = this.getAIType(intent)
            val settingScore = shareWeight[SHARE_WEIGHT_SETTING_SCORE_KEY] ?: 0.0
            val shareScore = shareWeight[SHARE_WEIGHT_SHARE_KEY] ?: 0.0
            var lastUid = -1
            componentInfos.forEach {

                // 用来判断 UID 是否相同，不相同就新建一个
                if (lastUid != it.uid && lastUid > 0) {
                    // lastUid starts at -1, so the first component never closes an entry; a
                    // previous uid of 0 or less never closes one either.
                    packagesInfos.add(packagesInfo)
                    packagesInfo = PackagesInfo()
                }

                packagesInfo.mPkgName = it.mPkgName
                packagesInfo.isCloned = it.isCloned
                packagesInfo.uid = it.uid
                packagesInfo.addCompInfoList(it)
                lastUid = it.uid
                var dWeight = appWeight[packagesInfo.mPkgName]

                // Clone uids read their share count under the 999# prefix.
                if (it.uid.toString().startsWith("999")) {
                    dWeight = appWeight["999#" + packagesInfo.mPkgName]
                }

                dWeight = dWeight ?: 0.0

                var sysSort = appFrequency[packagesInfo.mPkgName]

                sysSort = sysSort ?: 0

                // Nothing here lowers aiSort, so once one component marks the entry it stays at
                // 1.0.
                if (aiType != null) {
                    if (getWeightFromAi(packagesInfo.mPkgName, aiType)) {
                        packagesInfo.aiSort = 1.0
                    }
                }

                val tempdefault = appDefaultSort[packagesInfo.mPkgName]

                val defaultSort = tempdefault ?: 0.0

                // With a stored count of 3.0, share factor 2.0, 4 launches and setting factor 0.5,
                // the weight is 3 * 2 + 4 * 0.5 = 8.0.
                packagesInfo.weight =
                    dWeight * shareScore + sysSort * settingScore
                packagesInfo.sysSort = sysSort
                packagesInfo.defaultSort = defaultSort

            }
            // Closes the last open entry, which the loop itself never adds.
            packagesInfos.add(packagesInfo)
        } catch (e: Exception) {
            DebugLog.i(TAG, "mergeComponentsToPackage：" + e.message)
        }
        return packagesInfos
    }

    /**
     * Splits the slot string on / into index-to-entry order; a/999#b/-1 gives 0 to a, 1 to 999#b
     * and 2 to -1, and an empty string gives one empty entry at index 0.
     */
    fun getSysAppSort(): LinkedHashMap<Int, String> {
        var spaceRouletteApps: String = initSpaceRouletteApps()
        DebugLog.i(TAG, "getSysAppSort：$spaceRouletteApps")
        return spaceRouletteApps.split("/").withIndex().associateTo(LinkedHashMap()) { it.index to it.value }
    }

    /**
     * Applies pinned slots: each entry names a package, with a 999# prefix meaning its clone, and
     * the matching entry gets settingSort = slot count minus index, so with 3 slots index 0 gets
     * 3.0. A package not in the list is inserted at its index, or appended when the list is
     * shorter, unless the entry is -1 or it has no label. Returns the index-to-entry pairs that
     * matched, which packagesSort uses to place them.
     */
    fun packagesSettingSort(
        packagesInfos: ArrayList<PackagesInfo>
    ): LinkedHashMap<Int, String> {
        val sysAppSort: LinkedHashMap<Int, String> = getSysAppSort()
        val returnToSort: LinkedHashMap<Int, String> = LinkedHashMap()
        sysAppSort.forEach {
            var pkgName = it.value
            var isCloned = false
            if (pkgName.startsWith("999#")) {
                isCloned = true
                pkgName = pkgName.replace("999#", "")
            }
            // The non-clone lookup here does not exclude clone uids, unlike the matching lookup in
            // packagesSort.
            var packageInfo = if (isCloned) packagesInfos.find { pkginfo ->
                pkginfo?.mPkgName == pkgName && pkginfo.uid.toString().startsWith("999")
            } else packagesInfos.find { pkginfo ->
                pkginfo?.mPkgName == pkgName
            }
            if (packageInfo == null && pkgName != "-1") {
                packageInfo = PackagesInfo()
                packageInfo.mPkgName = pkgName
                packageInfo.isCloned = isCloned
                if (TextUtils.isEmpty(packageInfo.getMyLabel(App.sContext))) return@forEach
                packageInfo.settingSort = (sysAppSort.size - it.key).toDouble()
                returnToSort[it.key] = it.value.toString()
                if (packagesInfos.size > it.key){
                    packagesInfos.add(it.key, packageInfo)
                } else {
                    packagesInfos.add(packageInfo)
                }

            } else {
                if (packageInfo != null) {
                    returnToSort[it.key] = it.value.toString()
                    packageInfo.settingSort = (sysAppSort.size - it.key).toDouble()
                }
            }
        }
        return returnToSort
    }

    /**
     * Orders the list in place: pinned slots are applied first, an extra AI pass runs for app type
     * 12, then the main sort runs and pinned entries are moved to their slot indexes.
     */
    fun packagesSort(packagesInfos: ArrayList<PackagesInfo>, flag: Int, intent: Intent) {
        val returnToSort = packagesSettingSort(packagesInfos)

        val aiType = this.getAIType(intent)

        if (aiType != null){
            if (12 == aiType.appType) {
                // AI matches lead, then pinned slots by rank, then apps with launches; sortWith is
                // stable, so this order survives as the final tie-break of the main sort.
                packagesInfos.sortWith(
                    compareByDescending<PackagesInfo> {
                        (if (it.aiSort == 0.0) 0 else 1)
                    }.thenByDescending {
                        (if (it.settingSort == -1.0) 0 else 1)
                    }.thenByDescending {
                        it.settingSort
                    }.thenByDescending {
                        (if (it.sysSort == 0) 0 else 1)
                    }
                )
                // With more than three entries only the first two keep aiSort; the rest are reset
                // to 0.0 after this sort.
                if (packagesInfos.size > 3){
                    var count = 0
                    packagesInfos.forEach {
                        if (count > 1){
                            it?.aiSort = 0.0
                        }
                        count ++
                    }

                }
            }
        }

        // Entries whose settingSort is -1.0 sort ahead of pinned ones; pinned ones are ordered by
        // rank, and within each group apps with launches come first, then higher weight.
        packagesInfos.sortWith(
            compareBy<PackagesInfo> {
                (if (it.settingSort == -1.0) 0 else 1)

            }.thenByDescending {
                it.settingSort

            }.thenByDescending {
                (if (it.sysSort == 0) 0 else 1)
            }.thenByDescending {
                it.weight
            }
        )


        // Moves each matched pinned entry to its slot index in slot order, appending when the list
        // is shorter; removing it first keeps it listed once.
        returnToSort.forEach {
            var pkgName = it.value
            var isCloned = false
            if (pkgName.startsWith("999#")) {
                isCloned = true
                pkgName = pkgName.replace("999#", "")
            }
            var packageInfo = if (isCloned) packagesInfos.find { pkginfo ->
                pkginfo?.mPkgName == pkgName && pkginfo.uid.toString().startsWith("999")
            } else packagesInfos.find { pkginfo ->
                pkginfo?.mPkgName == pkgName && !pkginfo.uid.toString().startsWith("999")
            }
            if (packageInfo != null) {
                packagesInfos.remove(packageInfo)
                if (packagesInfos.size > it.key) {
                    packagesInfos.add(it.key, packageInfo)
                } else {
                    packagesInfos.add(packageInfo)
                }
            }

        }
    }

    /**
     * Replaces all ranking, type, weight, blacklist, action and picture tables. Each ranking list
     * becomes package to size minus index, so [a, b, c] gives a 3.0, b 2.0 and c 1.0, meaning
     * earlier is higher. Companion maps are replaced by reference, so every instance sees the new
     * tables.
     */
    fun updateData(
        picAppExp: List<String>,
        textAppExp: List<String>,
        otherAppExp: List<String>,
        appTypeTemp: HashMap<String, Int>,
        shareWeightTemp: HashMap<String, Double>,
        blackList: List<String>,
        actionApp: HashMap<String, String>,
        picType: HashMap<String, String>
    ) {
        DebugLog.i(TAG, "updateData")
        defaultPicAppMap = picAppExp.withIndex().associateTo(LinkedHashMap()) {
            it.value to (picAppExp.size - it.index).toDouble()
        }
        defaultTextAppMap = textAppExp.withIndex().associateTo(LinkedHashMap()) {
            it.value to (textAppExp.size - it.index).toDouble()
        }
        defaultOtherAppMap = otherAppExp.withIndex().associateTo(LinkedHashMap()) {
            it.value to (otherAppExp.size - it.index).toDouble()
        }
        appType = appTypeTemp
        shareWeight = shareWeightTemp
        // Copied so later changes to the passed list do not change the blacklist.
        mBlackActivity = ArrayList(blackList)
        mActionApp = actionApp
        aiPicType = picType
        SpaceRouletteAppListUtils.getInstance().setBlackList(false)
    }



    /**
     * Replaces only the blacklist, with a copy of the given list.
     */
    fun updateDataBlackList(blackList: List<String>) {
        mBlackActivity = ArrayList(blackList)
    }

    fun getDockInfo(): ComponentInfo? {
        return mDockInfo
    }

    companion object {
        /**
         * Shared by all instances; getPackageInfoListSort clears it before starting a new token
         * request.
         */
        var lingLinkVo: ServiceKouLingLinkVo? = null

        /**
         * Single instance built on first access with synchronized initialization.
         */
        val mInstance: AppShareHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppShareHelper() }

        /**
         * Package to app type, read first by getAppType; a missing package counts as -1.
         */
        var appType: HashMap<String, Int> = HashMap()

        /**
         * Holds the setting_score and share factors used by the weight formula.
         */
        var shareWeight: HashMap<String, Double> = HashMap()

        /**
         * Action-to-type pairs scanned by isSchemeSupportApp and addSpecialApp.
         */
        var mActionApp: HashMap<String, String> = HashMap()

        /**
         * Picture-type key to comma-separated detector results, used by getPicTypeFromAI.
         */
        var aiPicType: HashMap<String, String> = HashMap()
    }
}
