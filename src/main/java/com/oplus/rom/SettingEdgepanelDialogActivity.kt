/*
 * Shows a confirmation dialog when the edge panel toggle has been switched off, and lets the user
 * either keep it off or turn it back on before the activity finishes. Each resume reads the toggle
 * state and the space-roulette switch value through EdgePanelSettingsValueProxy. Only the
 * combination of toggle off and switch on leads to showReductionDialog; any other combination
 * finishes at once. While the dialog is open the switch value is held at 0. Each button then
 * writes the final values, reports an edge_panel_toggle statistics event and finishes. mDialog is
 * the only state carried between calls.
 */
package com.oplus.rom

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager

import com.coui.appcompat.dialog.COUIAlertDialogBuilder
import com.coui.appcompat.theme.COUIThemeOverlay
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelSettingsValueProxy
import com.oplus.rom.utils.StatisticsHelper

class SettingEdgepanelDialogActivity : Activity() {
    private var audioManager: AudioManager? = null
    private var mFocusRequest: AudioFocusRequest? = null
    /**
     * Kept so onResume can return early instead of building a second dialog while this one is
     * still showing.
     */
    private var mDialog: Dialog? = null
    private val TAG: String = "SpeakerCleaningActivity"


    companion object {
        val TYPE_DRAINAGE = "type_drainage"
        val TYPE_DUST_REMOVAL = "type_dust_removal"
    }

    /**
     * Returns 1 when the display is taller than wide, otherwise 2, so a square display gives 2.
     */
    private fun getSysOrientation(): Int {
        val displayMetrics = getResources().getDisplayMetrics()
        return if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            1
        } else {
            2
        }
    }

    private fun getThemeContext(context: Context?): Context? {
        // Wraps the context in R.style.Theme_Demo with the COUI theme overlays applied, so the
        // dialog builder inflates with that theme.
        val wrapper = ContextThemeWrapper(
            context, R.style.Theme_Demo
        )
        COUIThemeOverlay.getInstance().applyThemeOverlays(wrapper)
        return wrapper
    }

    private fun setSettingValueSuccess(isToggleEnable : Int): Boolean {
        return EdgePanelSettingsValueProxy.setToggleState(this, isToggleEnable)
    }

    private fun showReductionDialog(isToggleEnable: Int , toggleValue: Boolean) {
        val builder = COUIAlertDialogBuilder(
            getThemeContext(this), com.support.dialog.R.style.COUIAlertDialog_BottomWarning
        )
            .setTitle(R.string.close_sidebar_dialog_title)
            .setMessage(R.string.close_sidebar_dialog_desc)
            .setNeutralButton(R.string.close_sidebar_dialog_button_close, DialogInterface.OnClickListener { dialogInterface, i ->
                val setSettingValueSuccess = setSettingValueSuccess(isToggleEnable)
                // toggleValue is always false here, because onResume opens the dialog only when
                // toggleState is not 1, so this branch rests on the write result alone; on failure
                // the switch stays at the 0 set when the dialog opened.
                if (!toggleValue && !setSettingValueSuccess){
                    DebugLog.d(
                        TAG,
                        "onClickToggle",
                        "setting value set fail, not update Toggle state"
                    )
                    finish()
                }else {
                    EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(
                        this, isToggleEnable)
                    StatisticsHelper.onSettingsEvent("edge_panel_toggle",isToggleEnable)
                    finish()
                }

            })
            .setNegativeButton(R.string.close_sidebar_dialog_button_cancle, DialogInterface.OnClickListener{ dialogInterface, i ->
                //edge_panel因：重新设置打开==true
                setSettingValueSuccess(1)
                // Cancel restores the feature: toggle and switch both go back to 1, undoing the 0
                // written when the dialog opened.
                EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(this, 1)
                StatisticsHelper.onSettingsEvent("edge_panel_toggle", 1)
                finish()
            })
        // Back presses and outside touches cannot dismiss the dialog, so the activity ends only
        // through a button, and each button calls finish.
        builder.setCancelable(false)
        val dialog = builder.create()
        mDialog = dialog
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(this, 0)
        StatisticsHelper.onSettingsEvent("edge_panel_toggle",0)
    }

    /**
     * 全屏
     */
    fun fullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN)
    }


    public fun getTAG(): String {
        return TAG
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_edgepanele_dialog)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (mDialog?.isShowing == true) {
            return
        }
        val toggleState = EdgePanelSettingsValueProxy.getToggleState(this)
        // Any state other than 1 counts as off; a stored 2, for example, gives 0.
        val isToggleEnable : Int = if (toggleState == 1){1}else{0}
        val spaceRouletteSwitchValue =
            EdgePanelSettingsValueProxy.getSpaceRouletteSwitchValue(this)
        /* 1.current view status
           2.before view status */
        if ((isToggleEnable == 0) && (spaceRouletteSwitchValue == 1)){
            showReductionDialog(isToggleEnable, (toggleState == 1))
        }else{
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
