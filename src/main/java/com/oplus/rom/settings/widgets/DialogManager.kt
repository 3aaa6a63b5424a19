/*
 * Keeps one dialog cache per lifecycle owner so that dialogs can be shown, reused, dismissed and
 * cleaned up by integer ID. The static entry points map an activity to itself and a fragment to
 * its view lifecycle owner. They then look up or create the matching manager in a weak map and
 * forward the call to its instance methods. Each manager observes its owner's lifecycle and, on
 * destroy, closes visible dialogs, empties its cache and unregisters itself. A separate builder
 * map keyed by ID is shared by all managers and lets a registered builder refresh its views after
 * show.
 */
package com.oplus.rom.settings.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.embedding.SplitController
import com.coui.appcompat.dialog.COUIAlertDialogBuilder
import com.coui.appcompat.panel.COUIBottomSheetDialog
import com.coui.appcompat.theme.COUIThemeUtils
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.isActivityEmbedded
import com.support.dialog.R
import java.util.WeakHashMap

/**
 * Instances come only from getDialogManager, which keeps one per owner. The init block registers
 * the observer, so creating a manager is enough to tie it to the owner's lifecycle.
 */
class DialogManager private constructor(
    private val mActivity: ComponentActivity,
    private val mLifecycleOwner: LifecycleOwner
) :
    LifecycleObserver,
    DefaultLifecycleObserver {
    /**
     * Holds the dialogs this manager created, one per ID. Entries stay after a dialog hides
     * itself, so a later show may reuse them.
     */
    private val mDialogs = HashMap<Int, Dialog>()

    init {
        mLifecycleOwner.lifecycle.addObserver(this)
        DebugLog.d(TAG, "DialogManager($this) create $mActivity")
    }

    /**
     * Closes the cached dialog for the ID and forgets both it and its registered builder,
     * returning that builder, or null when nothing was cached. Bottom sheets honour the animation
     * flag and drop their preferred width; other dialogs use the plain dismiss.
     */
    private fun dismiss(dialogID: Int, isPerformAnim: Boolean = true): COUIAlertDialogBuilder? {
        val dialog = mDialogs[dialogID]
        var couiBuilder: COUIAlertDialogBuilder? = null

        dialog?.apply {
            DebugLog.d(TAG, "dismiss dialogID: $dialogID")
            val sheetDialog = this as? COUIBottomSheetDialog
            if (sheetDialog != null) {
                sheetDialog.dismiss(isPerformAnim)
                sheetDialog.delPreferWidth()
            } else {
                this.dismiss()
            }
            mDialogs.remove(dialogID)
            couiBuilder = dialogCouiBuilderMap.remove(dialogID)
        }
        return couiBuilder
    }

    private fun isShowing(dialogID: Int): Boolean {
        val dialog = mDialogs[dialogID]
        // Returns false both when no dialog is cached for the ID and when the cached one is
        // hidden.
        return dialog != null && dialog.isShowing
    }

    override fun onCreate(owner: LifecycleOwner) {
        val size = sDialogManagerMap.size
        DebugLog.d(TAG, "DialogManager($this) onCreate, owner: $owner  sDialogManagerMap size: $size")
    }

    @SuppressLint("NewApi")
    override fun onDestroy(owner: LifecycleOwner) {
        DebugLog.d(TAG, "DialogManager($this) onDestroy, owner: $owner")
        // Unregistering first stops callbacks from an owner this manager is about to forget.
        owner.lifecycle.removeObserver(this)
        // Only visible dialogs need closing, and bottom sheets close without animation because the
        // owner is going away.
        mDialogs.values.filter {
            it.isShowing
        }.forEach {
            if (it is COUIBottomSheetDialog) {
                it.dismiss(false)
            } else {
                it.dismiss()
            }
        }
        // This map is shared by every manager, so only the builders of this manager's dialog IDs
        // are removed.
        dialogCouiBuilderMap.keys.removeAll(mDialogs.keys)
        mDialogs.clear()
        // With the owner entry gone, the next show for the same owner key builds a fresh manager.
        sDialogManagerMap.remove(owner)
    }

    @VisibleForTesting
    fun show(
        dialogID: Int,
        dialogProvider: (ComponentActivity) -> Dialog?,
        forceRecreate: Boolean
    ): Boolean {
        // An already visible dialog counts as success and is left untouched, even when
        // forceRecreate is set.
        val dialog = mDialogs[dialogID]
        if (dialog != null && dialog.isShowing) {
            DebugLog.d(TAG, "show dialogID: $dialogID, is showing")
            return true
        }
        DebugLog.d(TAG, "show dialogID: $dialogID forceRecreate: $forceRecreate isExist:${mDialogs.containsKey(dialogID)}")
        // Example: for ID 5 with a cached hidden dialog, forceRecreate true dismisses and discards
        // it, so the provider builds a new one. With false, the cached dialog is shown again and
        // the provider is not called.
        if (forceRecreate) {
            mDialogs[dialogID]?.apply {
                dismiss()
                mDialogs.remove(dialogID)
                dialogCouiBuilderMap.remove(dialogID)
            }
        }

        // The provider runs only when nothing is cached for the ID; a null result caches nothing
        // and the method returns false.
        val dialogInstance = mDialogs[dialogID] ?: dialogProvider.invoke(mActivity)?.apply {
            mDialogs[dialogID] = this
        }
        DebugLog.d(TAG, "show dialogID: $dialogInstance")
        val finalDialog = dialogInstance?.let {
            // A dialog that is already visible, or an activity that is finishing or destroyed,
            // turns the candidate into null, so show is skipped and false is returned.
            if (it.isShowing || mActivity.isFinishing || mActivity.isDestroyed) {
                null
            } else {
                it
            }
        }

        finalDialog?.apply {
            DebugLog.d(TAG, "show dialogID: $dialogID dialog: $finalDialog, begin show")
            show()
            // The preferred width is applied only after show and only to bottom sheets in a
            // split-embedded activity; the collapse callback removes it again.
            if (dialogInstance is COUIBottomSheetDialog && getIsActivityEmbedded(mActivity)) {
                val sheetDialog = dialogInstance as? COUIBottomSheetDialog
                sheetDialog?.apply {
                    setPreferWidth(PREFER_WIDTH)
                    setBottomSheetDialogAnimatorListener(object :
                        COUIBottomSheetDialog.BottomSheetDialogAnimatorListener {
                        override fun onBottomSheetDialogCollapsed() {
                            (dialogInstance as? COUIBottomSheetDialog)?.delPreferWidth()
                        }

                        override fun onBottomSheetDialogExpanded() {

                        }
                    })
                }
            }
            // A builder registered through putDialogCouiBuilder for this ID refreshes its views
            // now that the dialog is on screen.
            dialogCouiBuilderMap[dialogID]?.updateViewAfterShown()
            return true
        }

        return false
    }

    @VisibleForTesting
    fun showFollowHandDialog(
        dialogID: Int,
        dialogProvider: (ComponentActivity) -> COUIAlertDialogBuilder?,
        forceRecreate: Boolean,
        anchorView: View?
    ): Boolean {
        val dialog = mDialogs[dialogID]
        if (dialog != null && dialog.isShowing) {
            DebugLog.d(TAG, "show dialogID: $dialogID, is showing")
            return true
        }
        DebugLog.d(
            TAG,
            "show dialogID: $dialogID forceRecreate: $forceRecreate isExist:${mDialogs.containsKey(dialogID)}"
        )
        if (forceRecreate) {
            mDialogs[dialogID]?.apply {
                dismiss()
                mDialogs.remove(dialogID)
                dialogCouiBuilderMap.remove(dialogID)
            }
        }
        // The builder is built only when no cached dialog is reused.
        var couiAlertDialogBuilder: COUIAlertDialogBuilder? =
            if (mDialogs[dialogID] == null) dialogProvider.invoke(mActivity) else null
        // In an embedded activity, a freshly built builder forces the width and restores it on
        // dismiss. A reused cached dialog skips this step because the builder is null.
        if (getIsActivityEmbedded(mActivity)) {
            couiAlertDialogBuilder?.enforceChangeScreenWidth(PREFER_WIDTH)
            couiAlertDialogBuilder?.setOnDismissListener {
                couiAlertDialogBuilder?.restoreScreenWidth()
            }
        }

        // create(anchorView) builds the dialog positioned relative to the anchor, and the result
        // is cached under the ID before it is shown.
        val dialogInstance = mDialogs[dialogID] ?: couiAlertDialogBuilder?.create(anchorView)?.let { alertDialog ->
            mDialogs[dialogID] = alertDialog
            // This dialog tints its neutral button with the bottom alert dialog text color
            if (dialogID == DialogID.DLG_BACKUP_PATH_SELECTED) {
                // Because the color is set in the show listener, the button lookup happens only
                // once the dialog has been shown.
                alertDialog.setOnShowListener {
                    alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(
                            COUIThemeUtils.getThemeAttrColor(
                                mActivity,
                                R.attr.couiBottomAlertDialogButtonTextColor
                            )
                        )
                }
            }
            alertDialog
        }
        DebugLog.d(TAG, "show dialogID: $dialogInstance")
        val finalDialog = dialogInstance?.let {
            if (it.isShowing || mActivity.isFinishing || mActivity.isDestroyed) {
                null
            } else {
                it
            }
        }

        finalDialog?.apply {
            DebugLog.d(TAG, "show dialogID: $dialogID dialog: $finalDialog, begin show")
            show()

            // Only a builder built in this call refreshes after show; the shared builder map is
            // not consulted here.
            couiAlertDialogBuilder?.updateViewAfterShown()
            return true
        }

        return false
    }

    companion object {
        const val TAG = "DialogManager"
        /**
         * Width passed to setPreferWidth and enforceChangeScreenWidth for embedded activities.
         */
        private const val PREFER_WIDTH: Int = 700

        /**
         * Weak keys let an entry disappear once its owner is no longer reachable, in addition to
         * the explicit removal in onDestroy.
         */
        private val sDialogManagerMap: WeakHashMap<LifecycleOwner, DialogManager> = WeakHashMap()
        /**
         * Keyed by dialog ID alone, so managers that use the same ID share one entry.
         */
        private val dialogCouiBuilderMap = HashMap<Int, COUIAlertDialogBuilder>()

        /**
         * Fragments are looked up by their view lifecycle owner, matching how showDialog registers
         * them. That getter throws when the fragment has no view, so failures are logged rather
         * than rethrown, and the returned builder is discarded.
         */
        fun dismiss(owner: LifecycleOwner, dialogID: Int, isPerformAnim: Boolean = true) {
            runCatching {
                when (owner) {
                    is Fragment -> sDialogManagerMap[owner.viewLifecycleOwner]
                    else -> sDialogManagerMap[owner]
                }?.dismiss(dialogID, isPerformAnim)
            }.onFailure {
                DebugLog.e(TAG, "dismiss dialogID $dialogID error: $it")
            }
        }

        /**
         * Only an Activity context is checked against SplitController; a context that matches no
         * branch reports false.
         */
        fun getIsActivityEmbedded(context: Context): Boolean = when (context) {
            is Activity -> SplitController.getInstance().isActivityEmbedded(context)
            is Fragment -> context.requireActivity()?.let {
                SplitController.getInstance().isActivityEmbedded(it)
            } ?: false

            else -> false
        }

        @VisibleForTesting
        fun getDialogManager(activity: ComponentActivity, owner: LifecycleOwner): DialogManager {
            // Returns the manager already stored for the owner; otherwise it creates one, which
            // registers itself as the owner's lifecycle observer, and stores it.
            return sDialogManagerMap[owner] ?: DialogManager(activity, owner).also {
                sDialogManagerMap[owner] = it
            }
        }

        /**
         * Any exception, such as a fragment without a view, yields false, and so does an owner
         * that has no manager.
         */
        fun isShowing(owner: LifecycleOwner, dialogID: Int): Boolean {
            try {
                return when (owner) {
                    is Fragment -> sDialogManagerMap[owner.viewLifecycleOwner]
                    else -> sDialogManagerMap[owner]
                }?.isShowing(dialogID) ?: false
            } catch (e: Throwable) {
                DebugLog.e(TAG, "isShowing dialogID $dialogID error: $e")
                return false
            }
        }

        /**
         * An activity acts as both the dialog host and the lifecycle owner. A fragment hosts on
         * its activity, is keyed by its view lifecycle owner, and returns false when it has no
         * activity. Other owner types are refused.
         */
        inline fun <reified T : Dialog> showDialog(
            owner: LifecycleOwner,
            dialogID: Int,
            forceRecreate: Boolean = true,
            noinline dialogProvider: (ComponentActivity) -> T?
        ): Boolean {
            when (owner) {
                is ComponentActivity -> {
                    DebugLog.d(TAG, "show dialogID: $dialogID ComponentActivity: $owner")
                    return getDialogManager(
                        owner,
                        owner
                    )
                        .show(dialogID, dialogProvider, forceRecreate)
                }

                is Fragment -> {
                    var result = false
                    val activity = owner.activity
                    activity?.let {
                        DebugLog.d(TAG, "show dialogID: $dialogID Fragment: $owner")
                        result =
                            getDialogManager(it, owner.viewLifecycleOwner).show(
                                dialogID,
                                dialogProvider,
                                forceRecreate
                            )
                    }
                    return result
                }

                else -> {
                    DebugLog.d(TAG, "show dialogID: $dialogID owner: $owner not support")
                    return false
                }
            }
        }

        /**
         * Uses the same owner dispatch as showDialog but for builder-based dialogs. The
         * crossinline provider is wrapped in a new lambda so that it can be passed as a function
         * value to the member method.
         */
        inline fun <T : COUIAlertDialogBuilder> showFollowHandDialog(
            owner: LifecycleOwner,
            dialogID: Int,
            forceRecreate: Boolean = true,
            anchorView: View?,
            crossinline dialogProvider: (ComponentActivity) -> T?
        ): Boolean {
            when (owner) {
                is ComponentActivity -> {
                    DebugLog.d(TAG, "show dialogID: $dialogID ComponentActivity: $owner")
                    return getDialogManager(
                        owner,
                        owner
                    ).showFollowHandDialog(
                        dialogID,
                        dialogProvider = { activity ->
                            dialogProvider(activity)
                        },
                        forceRecreate, anchorView
                    )
                }

                is Fragment -> {
                    var result = false
                    val activity = owner.activity
                    activity?.let {
                        DebugLog.d(TAG, "show dialogID: $dialogID Fragment: $owner")
                        result =
                            getDialogManager(it, owner.viewLifecycleOwner).showFollowHandDialog(
                                dialogID,
                                dialogProvider = { activity ->
                                    dialogProvider(activity)
                                },
                                forceRecreate, anchorView
                            )
                    }
                    return result
                }

                else -> {
                    DebugLog.d(TAG, "show dialogID: $dialogID owner: $owner not support")
                    return false
                }
            }
        }

        /**
         * A builder registered here gets updateViewAfterShown after show and is returned by
         * dismiss. The entry is lost when a manager caching a dialog under that ID is destroyed.
         */
        fun putDialogCouiBuilder(dialogID: Int, builder: COUIAlertDialogBuilder) {
            dialogCouiBuilderMap[dialogID] = builder
        }

    }
}
