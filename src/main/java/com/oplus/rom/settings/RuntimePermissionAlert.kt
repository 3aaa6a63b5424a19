/*
 * Checks and requests runtime permissions for one ComponentActivity, and sends the user to system
 * settings when permissions are denied or notification listener access is off. create keeps one
 * instance per activity in a weak map; each instance observes the activity lifecycle, registers
 * two result launchers in onCreate and removes itself from the map in onDestroy.
 * checkSelfPermission stores the granted callback and launches the request; the result goes to
 * handlePermissionResult, which sends tracking events, shows a single or multi guide dialog when a
 * denied permission can no longer be prompted for, and runs the callback only when all were
 * granted. A separate path, createMultiMessageDialog, then guidToGrandPermission, then the
 * settings launcher, asks for notification listener access and checks it again on return.
 */
package com.oplus.rom.settings

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.coui.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.rom.R
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.settings.widgets.DialogManager
import com.oplus.rom.settings.widgets.NoGrantedPermissionAdapter
import com.oplus.rom.settings.widgets.NoGrantedPermissionAdapter.PermissionItem
import com.oplus.rom.utils.DebugLog
import java.util.WeakHashMap
import com.oplus.sauaar.R as couiR
import com.support.dialog.R as couiH

/**
 * 权限管控
 */
class RuntimePermissionAlert private constructor(val mActivity: ComponentActivity) : DefaultLifecycleObserver {
    companion object {
        const val TAG = "RuntimePermissionAlert"

        /**
         * Keys are held weakly, so a collected activity drops its entry; onDestroy also removes
         * the entry explicitly.
         */
        private val sRuntimePermissionManagerMap = WeakHashMap<Activity, RuntimePermissionAlert>()

        /**
         * 打开权限界面
         */
        const val ACTION_SAFE_CENTER_PERMISSION = "oplus.intent.action.PERMISSION_APP_DETAIL"

        /**
         * 跳转应用权限界面需要传递的应用的包名
         */
        const val PARAM_PACKAGE_NAME = "packageName"

        /**
         * 权限设置应用的包名
         */
        const val PARAM_PACKAGE_NAME_SECURITY_PERMISSION = "com.oplus.securitypermission"

        /**
         * 跳转应用权限界面需要传递的应用相应权限名称
         */
        const val PARAM_PACKAGE_LABEL = "packageLabel"

        /**
         * 跳转应用权限界面需要传递的应用相应权限列表
         */
        const val PARAM_PERMISSION_LIST = "permissionList"


        /**
         * 权限名称
         */
        private val PERMISSION_NAME_MAP = HashMap<String, Int>()

        /**
         * 权限功能
         */
        private val PERMISSION_FUNCTION_MAP = HashMap<String, Int>()

        /**
         * multi权限名称
         */
        private val PERMISSIONS_NAME = intArrayOf(
            R.string.ai_summary_permissions_notification,
            R.string.ai_summary_permissions_calendar
        )

        /**
         * multi权限功能
         */
        private val PERMISSIONS_FUNCTIONS = intArrayOf(
            R.string.ai_summary_not_basic_functions_desc,
            R.string.ai_summary_not_basic_functions_desc
        )

        /**
         * READ_CALENDAR and WRITE_CALENDAR map to the same name id, so the multi dialog's
         * de-duplication by name id shows one calendar row for both.
         */
        init {
            PERMISSION_NAME_MAP[Manifest.permission.POST_NOTIFICATIONS] = PERMISSIONS_NAME[0]
            PERMISSION_NAME_MAP[Manifest.permission.READ_CALENDAR] = PERMISSIONS_NAME[1]
            PERMISSION_NAME_MAP[Manifest.permission.WRITE_CALENDAR] = PERMISSIONS_NAME[1]

            PERMISSION_FUNCTION_MAP[Manifest.permission.POST_NOTIFICATIONS] = PERMISSIONS_FUNCTIONS[0]
            PERMISSION_FUNCTION_MAP[Manifest.permission.READ_CALENDAR] = PERMISSIONS_FUNCTIONS[1]
            PERMISSION_FUNCTION_MAP[Manifest.permission.WRITE_CALENDAR] = PERMISSIONS_FUNCTIONS[1]
        }

        /**
         * Returns the cached instance for this activity if there is one, otherwise builds one and
         * caches it, so repeated calls share the same launchers, callbacks and flags.
         */
        @JvmStatic
        fun create(activity: ComponentActivity): RuntimePermissionAlert {
            var manager = sRuntimePermissionManagerMap[activity]
            if (manager == null) {
                manager = RuntimePermissionAlert(activity)
                sRuntimePermissionManagerMap[activity] = manager
            }
            return manager
        }
    }

    /**
     * Both launchers stay null until onCreate registers them; every launch goes through ?. and
     * does nothing while they are null.
     */
    private var mPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var mNotificationSettingsLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 权限被拒绝时是否关闭Activity
     */
    @JvmField
    var mQuitOnDeny = false

    /**
     * 是否正在请求通知使用权
     */
    private var mIsRequestingNotificationPermission = false

    /**
     * 提示通知权限的对话框
     */
    private var mGuidPermissionDialog: AlertDialog? = null

    /**
     * Built once by the first createMultiMessageDialog call and reused by later calls to create
     * fresh dialogs.
     */
    private var mBuilderGuidPermission: COUIAlertDialogBuilder? = null

    /**
     * 有权限时回调接口
     */
    private var mPermissionCallBack: () -> Unit = {}

    /**
     * 无权限时回调接口
     */
    private var mPermissionNoGrantedCallBack: () -> Unit = {}

    /**
     * 被拒绝的权限列表
     */
    private val mRejectedPermissions = mutableListOf<String>()

    /**
     * 需要的权限列表
     */
    private val mNeedPermissionList = mutableListOf<String>()

    init {
        mActivity.lifecycle.addObserver(this)
    }

    /**
     * Returns true only if every permission in the list is a calendar permission.
     * [READ_CALENDAR, WRITE_CALENDAR] gives true, so one dialog is shown.
     * [POST_NOTIFICATIONS, READ_CALENDAR] gives false. [POST_NOTIFICATIONS] alone gives false, and an empty
     * list gives false.
     */
    private fun allNoGrantedPermissionsIsTheSameOne(noGrantedPermissions: MutableList<String>): Boolean {
        // An empty list is not treated as one shared permission, so the all() check below never
        // returns true for nothing.
        if (noGrantedPermissions.isEmpty()) {
            return false
        }

        // 日历读写权限视为同一个权限
        return noGrantedPermissions.all {
            it == Manifest.permission.READ_CALENDAR || it == Manifest.permission.WRITE_CALENDAR
        }
    }

    private fun guidToGrandPermission() {
        // Raises the requesting flag before leaving for settings; the flag is private and can be
        // lowered only through setRequestingNotificationPermission.
        setRequestingNotificationPermission(true)
        val intent = Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
            .putExtra(
                "package",
                "com.oplus.rom.server",
            ).putExtra(
                "android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                "com.oplus.rom.server/com.oplus.rom.server.aiplanner.AIPlannerNotificationListenerService",
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        runCatching {
            // If no activity resolves the detail screen for the listener service, falls back to
            // the general notification listener settings list; both go through the settings
            // launcher so the return is observed.
            if (intent.resolveActivity(mActivity.packageManager) != null) {
                mNotificationSettingsLauncher?.launch(intent)
            } else {
                mNotificationSettingsLauncher?.launch(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
            }
        }.onFailure {
            DebugLog.e(TAG, "guidToGrandPermission:", it)
        }
    }

    private fun handlePermissionResult(result: Map<String, Boolean>, permissionGrantedCallBack: () -> Unit) {
        // An empty map produces no dialog, no tracking event and no callback.
        if (result.isEmpty()) {
            DebugLog.d(TAG, "handlePermissionResult: empty return")
            return
        }
        DebugLog.d(TAG, "handlePermissionResult: not empty")
        // Example: {POST_NOTIFICATIONS=true, READ_CALENDAR=false} gives one granted entry,
        // allPermissionsGranted false, and rejected {READ_CALENDAR}.
        val grantedPermissions = result.entries.filter { it.value }
        val allPermissionsGranted = grantedPermissions.size == result.size
        val rejectedPermissions = result.keys - grantedPermissions.map { it.key }.toSet()

        // After a denial, a false rationale result means the system will not show the prompt
        // again, so the user has to be sent to settings; the dialog then gets every rejected
        // permission, not only these.
        val guidePermissions = rejectedPermissions.filter { !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, it) }
        if (guidePermissions.isNotEmpty()) {
            DebugLog.d(TAG, "guidePermissions = $guidePermissions")
            showPermissionGuideDialog(rejectedPermissions.toMutableList())
        } else if (!allPermissionsGranted && mQuitOnDeny) {
            mActivity.finish()
        }

        val agreeList = mutableListOf<String>()
        val rejectedList = mutableListOf<String>()

        // Permission names are turned into the short labels used by tracking; for the example
        // above agree is "NOTIFICATION" and refuse is "CALENDAR".
        toChangeList(grantedPermissions.map { it.key }, agreeList)
        toChangeList(rejectedPermissions.toList(), rejectedList)

        val param = hashMapOf(
            "agree_permission_name" to agreeList.distinct().joinToString(","),
            "refuse_permission_name" to rejectedList.distinct().joinToString(","),
        )
        // The click event is sent on every non-empty result, whether or not all were granted.
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_permission_click", params = param)

        // The granted callback runs only when every requested permission was granted; a partial
        // grant runs nothing here.
        if (allPermissionsGranted) {
            permissionGrantedCallBack()
        }
    }

    /**
     * Registration happens in onCreate because the activity result API must be registered before
     * the owner reaches STARTED.
     */
    private fun initPermissionLauncher() {
        this.mPermissionsLauncher = mActivity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            DebugLog.d(TAG, "requestPermissionResult: $result")
            // Results that arrive after the activity has started finishing are dropped, so no
            // dialog, finish or callback is run against it.
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                DebugLog.d(TAG, "Activity not alive, ignore permission result")
                return@registerForActivityResult
            }

            // Uses the callback stored by the latest checkSelfPermission call that launched a
            // request.
            handlePermissionResult(result, mPermissionCallBack)
        }

        this.mNotificationSettingsLauncher = mActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                DebugLog.d(TAG, "Activity not alive, ignore permission result")
                return@registerForActivityResult
            }
            DebugLog.d(TAG, "mNotificationSettingsLauncher registerForActivityResult: ${result?.resultCode}")
            // The result code is only logged; success is decided by checking the enabled listener
            // packages again, and only then does the stored granted callback run.
            if (checkNotificationListenerPermission()) {
                mPermissionCallBack()
            }
        }
    }

    private fun showMultiGuideSettingsDialog(noGrantedPermissions: MutableList<String>) {
        // Records the list being shown in the dialog, replacing any earlier contents.
        mRejectedPermissions.clear()
        mRejectedPermissions.addAll(noGrantedPermissions)
        // The builder is created outside the showDialog lambda so the same instance can be used
        // after showDialog returns.
        val builder = COUIAlertDialogBuilder(mActivity, couiH.style.COUIAlertDialog_BottomAssignment)
        DialogManager.showDialog(mActivity, SettingsConstants.DialogID.DLG_PERMISSION_GUIDE_SETTINGS) {
            val title: String = mActivity.getString(R.string.ai_summary_permissions_list)
            val showList = ArrayList<PermissionItem>()
            val shownNameIds = ArrayList<Int>()
            for (noGrantedPermission in noGrantedPermissions) {
                val permissionName: Int? = PERMISSION_NAME_MAP[noGrantedPermission]
                val permissionFunction: Int? = PERMISSION_FUNCTION_MAP[noGrantedPermission]
                // Skips permissions with no map entry and any permission whose name id already has
                // a row; [POST_NOTIFICATIONS, READ_CALENDAR, WRITE_CALENDAR] gives two rows.
                if (permissionName != null && permissionFunction != null && !shownNameIds.contains(permissionName)) {
                    shownNameIds.add(permissionName)
                    val name = mActivity.getString(permissionName)
                    val detail = mActivity.getString(permissionFunction)
                    showList.add(PermissionItem(name, detail))
                }
            }
            val adapter = NoGrantedPermissionAdapter(mActivity, showList)
            builder.setBlurBackgroundDrawable(true)
            builder.setTitle(title).setAdapter(adapter, null)
                .setPositiveButton(R.string.ai_summary_permissions_agree_to_setting) { di, _ ->
                    startPermissionDetailActivity(noGrantedPermissions)
                    di.dismiss()
                }.setNegativeButton(couiR.string.dialog_cancel) { di, _ ->
                    di.dismiss()
                    // With mQuitOnDeny set, declining the guide also closes the activity.
                    if (mQuitOnDeny) {
                        mActivity.finish()
                    }
                }.setCancelable(false).create()
        }
        builder.updateViewAfterShown()
    }

    private fun showPermissionGuideDialog(noGrantedPermissions: MutableList<String>) {
        if (noGrantedPermissions.isEmpty()) {
            DebugLog.d(TAG, "showPermissionGuideDialog, noGrantedPermissions is empty, return")
            return
        }
        // [READ_CALENDAR] or [READ_CALENDAR, WRITE_CALENDAR] take the single dialog, while
        // [POST_NOTIFICATIONS, READ_CALENDAR] takes the multi dialog.
        if (noGrantedPermissions.size == 1 || allNoGrantedPermissionsIsTheSameOne(noGrantedPermissions)) {
            showSingleGuideSettingDialog(noGrantedPermissions)
        } else {
            showMultiGuideSettingsDialog(noGrantedPermissions)
        }
    }

    private fun showSingleGuideSettingDialog(noGrantedPermissions: MutableList<String>) {
        mRejectedPermissions.clear()
        mRejectedPermissions.addAll(noGrantedPermissions)
        DialogManager.showDialog(mActivity, SettingsConstants.DialogID.DLG_PERMISSION_GUIDE_SETTINGS) {
            // Only the first entry picks the title; for the two calendar permissions either one
            // gives the calendar title.
            val singlePermission: String = noGrantedPermissions[0]
            val titleId = when (singlePermission) {
                Manifest.permission.POST_NOTIFICATIONS -> R.string.ai_summary_permissions_open_notification
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR -> R.string.ai_summary_permissions_calendar_open
                else -> R.string.ai_summary_permissions_list
            }
            // Every single-permission dialog uses the same message whatever the permission.
            val messageId = R.string.ai_summary_not_basic_functions_desc
            val builder = COUIAlertDialogBuilder(mActivity)
            builder.setBlurBackgroundDrawable(false)
            builder.setTitle(titleId).setMessage(messageId)
                .setPositiveButton(R.string.ai_summary_permissions_agree_to_setting) { di, _ ->
                    startPermissionDetailActivity(noGrantedPermissions)
                    di.dismiss()
                }.setNegativeButton(couiR.string.dialog_cancel) { di, _ ->
                    di.dismiss()
                    if (mQuitOnDeny) {
                        mActivity.finish()
                    }
                }.setCancelable(false).create()
        }
    }

    private fun startNormalPermissionDetailActivity() {
        runCatching {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The app details settings screen expects a package: URI naming this app.
            intent.data = Uri.fromParts("package", mActivity.packageName, null)
            mActivity.startActivity(intent)
        }.onFailure {
            DebugLog.e(TAG, "startNormalPermissionDetailActivity:", it)
        }
    }

    /**
     * 这里一律都跳转到App详情界面，让用户进行设置
     */
    private fun startPermissionDetailActivity(noGrantedPermissions: MutableList<String>) {
        // Always opens this app's details screen; if the call throws, the error is logged and the
        // same call is made once more.
        runCatching {
            startNormalPermissionDetailActivity()
        }.onFailure {
            DebugLog.e(TAG, "startPermissionDetailActivity: $it")
            startNormalPermissionDetailActivity()
        }
    }

    /**
     * 传入原始数据和参数，转换成目标数据
     */
    private fun toChangeList(permissions: List<String>, names: MutableList<String>) {
        // READ_CALENDAR and WRITE_CALENDAR both add "CALENDAR", so callers use distinct() to
        // collapse them; permissions not listed here add nothing.
        for (permission in permissions) {
            when (permission) {
                Manifest.permission.POST_NOTIFICATIONS -> {
                    names.add("NOTIFICATION")
                }

                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> {
                    names.add("CALENDAR")
                }
            }
        }
    }

    fun checkNotificationListenerPermission(): Boolean {
        val enabledListeners = NotificationManagerCompat.getEnabledListenerPackages(mActivity)
        // A null or empty set of enabled listener packages means no listener is on, so access is
        // reported as missing.
        if (enabledListeners.isNullOrEmpty()) {
            return false
        }
        // True only when the server package is among the packages with an enabled notification
        // listener.
        return enabledListeners.contains("com.oplus.rom.server")
    }

    fun checkSelfPermission(
        needPermissions: Array<out String>,
        quitOnDeny: Boolean,
        permissionGrantedCallBack: () -> Unit,
        permissionNoGrantedCallBack: () -> Unit
    ): Boolean {
        DebugLog.d(TAG, "mPermissionsLauncher is null? ${this.mPermissionsLauncher == null}")
        DebugLog.d(TAG, "Launcher registered in Activity? ${mActivity is ComponentActivity}")
        // The not-granted callback is stored before the empty check, so the notification dialog
        // uses the one from the latest call even when nothing is requested.
        mPermissionNoGrantedCallBack = permissionNoGrantedCallBack
        // An empty request counts as granted: the callback runs at once and mQuitOnDeny keeps its
        // earlier value.
        if (needPermissions.isEmpty()) {
            permissionGrantedCallBack()
            return true
        }
        mQuitOnDeny = quitOnDeny
        val needRequestPermissions = mutableListOf<String?>()
        for (permission in needPermissions) {
            // Only permissions reported DENIED are requested; granted ones are left out of the
            // launch.
            if (mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                needRequestPermissions.add(permission)
            }
        }
        val hasAllPermission = needRequestPermissions.isEmpty()
        mNeedPermissionList.clear()
        mNeedPermissionList.addAll(needRequestPermissions.filterNotNull())
        DebugLog.d(TAG, "checkSelfPermission , permission: ${needPermissions.contentToString()},hasAllPermission: $hasAllPermission")
        // Example: asking for [READ_CALENDAR, WRITE_CALENDAR] with both denied launches both,
        // sends permission_name "CALENDAR" and returns false; with both granted the callback runs
        // now and true is returned.
        if (mNeedPermissionList.size == 0) {
            permissionGrantedCallBack()
        } else {
            DebugLog.d(TAG, "mNeedPermissionList  size is ${mNeedPermissionList.size}")
            mPermissionCallBack = permissionGrantedCallBack
            // If the launcher was never registered, nothing is requested and the stored callback
            // never runs, though the exposure event below is still sent.
            mPermissionsLauncher?.launch(mNeedPermissionList.toTypedArray())
            val param = hashMapOf(
                "permission_name" to mutableListOf<String>().also {
                    toChangeList(mNeedPermissionList, it)
                }.distinct().joinToString(","),
            )
            AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_permission_expo", params = param)
        }
        // Reports whether all permissions were already held when called, not what the user later
        // chooses.
        return hasAllPermission
    }

    fun createMultiMessageDialog() {
        // The first call configures title, message, buttons and blur; later calls only make and
        // show a new dialog from the cached builder.
        if (mBuilderGuidPermission == null) {
            mBuilderGuidPermission = COUIAlertDialogBuilder(mActivity).also {
                it.setTitle(R.string.ai_summary_permissions_app_notification)
            }
            mBuilderGuidPermission?.setMessage(R.string.ai_summary_permissions_app_notification_content)
            mBuilderGuidPermission?.setPositiveButton(
                R.string.ai_summary_permissions_agree_to_setting,
                DialogInterface.OnClickListener { _, _ -> guidToGrandPermission() },
                false,
            )
            mBuilderGuidPermission?.setBlurBackgroundDrawable(false)
            // Choosing cancel reports the missing access through the stored not-granted callback.
            mBuilderGuidPermission?.setNegativeButton(R.string.app_sound_service_cancel) { _, _ ->
                mPermissionNoGrantedCallBack()
            }
            mGuidPermissionDialog = mBuilderGuidPermission?.create()
            mGuidPermissionDialog?.setCanceledOnTouchOutside(false)
            mGuidPermissionDialog?.show()
            // Touches outside are ignored, but cancelling with back also runs the not-granted
            // callback.
            mGuidPermissionDialog?.setOnCancelListener { mPermissionNoGrantedCallBack() }
        } else {
            mBuilderGuidPermission?.setBlurBackgroundDrawable(false)
            mGuidPermissionDialog = mBuilderGuidPermission?.create()
            mGuidPermissionDialog?.setCanceledOnTouchOutside(false)
            mGuidPermissionDialog?.show()
            mGuidPermissionDialog?.setOnCancelListener { mPermissionNoGrantedCallBack() }
        }
    }

    /**
     * Unlike guidToGrandPermission, this starts settings directly, so no result returns here and
     * the requesting flag is not changed.
     */
    fun goToNotificationScope() {
        val intent = Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
            .putExtra(
                "package",
                "com.oplus.rom.server",
            ).putExtra(
                "android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                "com.oplus.rom.server/com.oplus.rom.server.aiplanner.AIPlannerNotificationListenerService",
            )
        // Attached under the settings fragment arguments extra, passing the key "bridged_apps" to
        // the screen it opens.
        val intentExtra = Bundle().apply {
            this.putString(":settings:fragment_args_key", "bridged_apps")
        }
        val resultIntent = intent.putExtra(":settings:show_fragment_args", intentExtra).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching {
            // Falls back to the platform notification listener settings list when no activity
            // handles the detail intent; a failing start is only logged.
            if (resultIntent.resolveActivity(mActivity.packageManager) != null) {
                mActivity.startActivity(resultIntent)
            } else {
                val backupIntent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                mActivity.startActivity(backupIntent)
            }
        }.onFailure {
            DebugLog.e(TAG, "guidToGrandPermission:", it)
        }
    }

    val isRequestingNotificationPermission: Boolean
        get() = mIsRequestingNotificationPermission

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        DebugLog.d(TAG, "RuntimePermissionManager(${this}) onCreate, mActivity: $mActivity " + "owner state: ${owner.lifecycle.currentState} ")
        // When the observer is added after the activity has passed CREATED, registration is
        // skipped and the launchers stay null.
        if (owner.lifecycle.currentState == Lifecycle.State.CREATED) {
            initPermissionLauncher()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        DebugLog.d(TAG, "RuntimePermissionManager(${this}) onDestroy, mActivity: $mActivity ")
        // Removing the map entry means a later create for a new activity builds a fresh instance
        // with new launchers.
        mActivity.lifecycle.removeObserver(this)
        sRuntimePermissionManagerMap.remove(mActivity)
    }

    fun setRequestingNotificationPermission(requesting: Boolean) {
        mIsRequestingNotificationPermission = requesting
        DebugLog.d("DEVTRACE", "setRequestingNotificationPermission -> $requesting")
    }
}
