/*
 * Reads the on/off states of several system modes from Settings and normalises them. Each getter
 * reads its key with a default of 0, then returns the value if it is 0 or 1 and -1 otherwise. The
 * constants give the keys and the 0/1 values the getters can return, and checkValidity does
 * nothing here.
 */
package com.oplus.rom.utils;

import android.content.Context;

public class CommonSettingsValueProxy extends AbsSettingsValueProxy {
    public static final int CHILDREN_MODE_OFF = 0;
    public static final int CHILDREN_MODE_ON = 1;
    public static final int FOCUS_MODE_OFF = 0;
    public static final int FOCUS_MODE_ON = 1;
    public static final int GAME_SPACE_OFF = 0;
    public static final int GAME_SPACE_ON = 1;
    public static final int HAPTIC_FEEDBACK_OFF = 0;
    public static final int HAPTIC_FEEDBACK_ON = 1;
    public static final String KEY_CHILDREN_MODE = "children_mode_on";
    public static final String KEY_FOCUS_MODE = "focusmode_switch";
    public static final String KEY_GAME_SPACE = "debug_gamemode_value";
    public static final String KEY_HAPTIC_FEEDBACK = "haptic_feedback_enabled";
    public static final String KEY_LOCK_TASK_MODE = "lock_to_app_enabled";
    public static final String KEY_OP_BREATH_MODE = "op_breath_mode_status";
    public static final String KEY_SINGLE_HAND_MODE = "one_handed_mode_activated";
    public static final String KEY_SUPER_POWERSAVE_MODE = "super_powersave_mode_state";
    public static final int LOCK_TASK_MODE_OFF = 0;
    public static final int LOCK_TASK_MODE_ON = 1;
    public static final int SINGLE_HAND_OFF = 0;
    public static final int SINGLE_HAND_ON = 1;
    public static final int SUPER_POWERSAVE_MODE_OFF = 0;
    public static final int SUPER_POWERSAVE_MODE_ON = 1;

    @Override // com.oplus.rom.utils.AbsSettingsValueProxy
    public void checkValidity(Context context) {
    }

    public static int getChildrenModeState(Context context) {
        // Example: a stored 2 returns -1, and a key that was never set returns 0 through the
        // default.
        int childrenMode = getGlobalIntValue(context, KEY_CHILDREN_MODE, 0);
        return (childrenMode == 0 || childrenMode == 1) ? childrenMode : -1;
    }

    public static int getFocusModeState(Context context) {
        // The key depends on EdgePanelUtils.isOS13(). When it is true, op_breath_mode_status is
        // read; otherwise focusmode_switch is read.
        int focusMode = getSecureIntValue(context, EdgePanelUtils.isOS13() ? KEY_OP_BREATH_MODE : KEY_FOCUS_MODE, 0);
        return (focusMode == 0 || focusMode == 1) ? focusMode : -1;
    }

    public static int getGameSpaceState(Context context) {
        int gameSpaceMode = getGlobalIntValue(context, KEY_GAME_SPACE, 0);
        return (gameSpaceMode == 0 || gameSpaceMode == 1) ? gameSpaceMode : -1;
    }

    public static int getHapticFeedbackState(Context context) {
        // Haptic feedback, lock task mode and super power save are read from the System table.
        // Children mode and game space come from Global, and focus and single-hand mode from
        // Secure.
        int hapticFeedback = getSystemIntValue(context, KEY_HAPTIC_FEEDBACK, 0);
        return (hapticFeedback == 0 || hapticFeedback == 1) ? hapticFeedback : -1;
    }

    public static int getSingleHandModeState(Context context) {
        // The single-hand state lives in Secure, so it must be written with setSecureIntValue for
        // this getter to see it.
        int singleHandMode = getSecureIntValue(context, KEY_SINGLE_HAND_MODE, 0);
        return (singleHandMode == 0 || singleHandMode == 1) ? singleHandMode : -1;
    }

    public static int getLockTaskModeState(Context context) {
        int lockTaskMode = getSystemIntValue(context, KEY_LOCK_TASK_MODE, 0);
        return (lockTaskMode == 0 || lockTaskMode == 1) ? lockTaskMode : -1;
    }

    public static int getSuperPowerSaveMode(Context context) {
        // Unlike the other getters, this name has no State suffix, but it follows the same 0, 1 or
        // -1 rule.
        int superPowerSaveMode = getSystemIntValue(context, KEY_SUPER_POWERSAVE_MODE, 0);
        return (superPowerSaveMode == 0 || superPowerSaveMode == 1) ? superPowerSaveMode : -1;
    }
}
