/*
 * Bottom-sheet panel content that hosts ChooseLanguagePreferenceFragment under a centered toolbar
 * with a cancel item. initView wires the toolbar, the outside-touch handler, the embedded language
 * list and the back-key handler. Picking a language, pressing cancel or lifting a finger outside
 * the panel all route to dismissPanel. That method acts only when the parent fragment is a
 * COUIBottomSheetDialogFragment. onShow tints the panel background when the parent's dialog is a
 * COUIBottomSheetDialog.
 */
package com.oplus.rom.settings

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.DialogFragment

import com.coui.appcompat.contextutil.COUIContextUtil
import com.coui.appcompat.panel.COUIBottomSheetDialog
import com.coui.appcompat.panel.COUIBottomSheetDialogFragment
import com.coui.appcompat.panel.COUIPanelFragment
import com.oplus.rom.R

class MaxHeightPanelFragment : COUIPanelFragment() {

    companion object {
        const val DOUBLE_ACTION_INTERVAL = 2000
    }

    private var mChooseLanguageFragment = ChooseLanguagePreferenceFragment()
    private var mLastClickTime: Long = 0
    private var mLastDragTime: Long = 0
    var mSaveItem: MenuItem? = null


    /**
     * Does nothing when the parent is not a COUIBottomSheetDialogFragment, for example when the
     * panel is hosted elsewhere.
     */
    private fun dismissPanel() {
        val fragment = parentFragment
        val dialogFragment: COUIBottomSheetDialogFragment? =
            if (fragment is COUIBottomSheetDialogFragment) fragment else null
        dialogFragment?.dismiss()
    }

    private fun initOnBackKeyListener() {
        // On back-key release, this makes the parent dialog cancelable. It returns false so the
        // key is not consumed and default back handling still runs.
        setDialogOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                val fragment = parentFragment
                val dialogFragment: DialogFragment? =
                    if (fragment is COUIBottomSheetDialogFragment) fragment else null
                dialogFragment?.isCancelable = true
            }
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initOutSideViewClickListener() {
        // Every touch outside the panel is consumed, but only ACTION_UP dismisses, so a gesture
        // closes the panel once, when the finger lifts.
        setOutSideViewOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> dismissPanel()
                else -> {}
            }
            true
        }
    }

    @SuppressLint("CommitTransaction")
    private fun initPreference() {
        val transaction = childFragmentManager.beginTransaction()
        // commitNow runs the replace synchronously, so the language list is attached to
        // contentResId before initView returns.
        transaction.replace(contentResId, mChooseLanguageFragment).commitNow()
        // Closes the panel right after a language row is clicked.
        mChooseLanguageFragment.setOnLanguageSelectedListener(object : 
            ChooseLanguagePreferenceFragment.OnLanguageSelectedListener {
            override fun onLanguageSelected() {
                dismissPanel()
            }
        })
    }

    private fun initToolbar() {
        val centerTitleToolbar = toolbar
        centerTitleToolbar.visibility = View.VISIBLE
        centerTitleToolbar.setTitle(centerTitleToolbar.context.getString(R.string.ai_summary_select_language_2))
        centerTitleToolbar.setIsTitleCenterStyle(true)
        centerTitleToolbar.inflateMenu(R.menu.menu_panel_edit)
        centerTitleToolbar.menu.findItem(R.id.cancel).setOnMenuItemClickListener {
            dismissPanel()
            true
        }
        // Assigns the configured toolbar back to the panel's toolbar property.
        toolbar = centerTitleToolbar
    }

    override fun initView(view: View) {
        initToolbar()
        initOutSideViewClickListener()
        initPreference()
        initOnBackKeyListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the view's message queue, so the divider is shown after the current layout
        // work instead of during onResume.
        draggableLinearLayout.post { draggableLinearLayout.setDividerVisibility(true) }
    }

    override fun onShow(isShowOnFirstPanel: Boolean?) {
        super.onShow(isShowOnFirstPanel)
        val fragment = parentFragment
        val dialogFragment: COUIBottomSheetDialogFragment? =
            if (fragment is COUIBottomSheetDialogFragment) fragment else null
        val dialog = dialogFragment?.dialog
        val bottomSheetDialog: COUIBottomSheetDialog? = if (dialog is COUIBottomSheetDialog) dialog else null
        // The tint is applied only when the parent's dialog is a COUIBottomSheetDialog. The color
        // comes from the theme's couiColorSurfaceWithCard attribute.
        bottomSheetDialog?.setPanelBackgroundTintColor(
            COUIContextUtil.getAttrColor(context, com.support.appcompat.R.attr.couiColorSurfaceWithCard)
        )
    }
}
