package com.oplus.rom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.oplus.compat.provider.SettingsNative;

import java.util.ArrayList;

/**
 * Proxy class that provides access to the Edge Panel settings.
 *
 */
public class EdgePanelSettingsValueProxy extends AbsSettingsValueProxy {
    private static final String TAG = "EdgePanelSettingsValueProxy";

    public static final String KEY_TOGGLE = "edge_panel_toggle";
    public static final String KEY_SIDEBAR_PERMISSION_STATUS = "sidebar_declaration";
    public static final String KEY_RECOMMENDED_STATUS = "sidebar_recommend_declaration";

    /**
     * Recommended status uses 0/1, but permission status uses 1/2. For permission, 0 is not a
     * valid stored state.
     */
    public static final int KEY_RECOMMENDED_DISAGREE = 0;
    public static final int KEY_RECOMMENDED_AGREE = 1;

    public static final int KEY_SIDEBAR_PERMISSION_AGREE = 1;
    public static final int KEY_SIDEBAR_PERMISSION_DISAGREE = 2;

    public static final int TOGGLE_OFF = 0;
    public static final int TOGGLE_ON = 1;

    public static final String KEY_SPACE_ROULETTE = "space_roulette_switch";
    public static final String KEY_SPACE_ROULETTE_APPS = "key_space_roulette_apps";
    public static final String KEY_TRANSFER_DOCK_GUIDE = "key_transfer_dock_guide";
    public static final String IS_TRANSFER_DOCK_CHANGED_IN_SPACE_ROULETTE = "key_space_roulette_apps";
    public static final int TRANSFER_DOCK_GUIDE_SHOW = 1;

    /**
     * Enable Space Roulette.
     */
    public static final int SPACE_ROULETTE_ENABLE = 1;
    /**
     * Disable Space Roulette.
     */
    public static final int SPACE_ROULETTE_DISABLE = 0;

    /**
     * Returns whether the Edge Panel function is being toggled on or off by the user.
     *
     * @param context the context
     * @return whether the Edge Panel function is being toggled on or off by the user
     */
    public static int getToggleState(Context context) {
        // -1 covers both a missing setting and any stored value other than 0 or 1. For example, a
        // stored 2 is reported as -1.
        int result = getSecureIntValue(context, KEY_TOGGLE, -1);
        return result == TOGGLE_OFF || result == TOGGLE_ON ? result : -1;
    }

    /**
     * Set whether the Edge Panel function is being toggled on or off by the user.
     *
     * @param context the context
     * @param desireState switching state
     */
    public static boolean setToggleState(Context context, int desireState) {
        // Both flags start true, so an unrecognised desireState writes nothing and still returns
        // true.
        boolean gestureResult = true;
        boolean toggleResult = true;
        switch (desireState){
            case TOGGLE_ON:
                toggleResult = SettingsNative.Secure.putInt(KEY_TOGGLE, TOGGLE_ON);
                break;
            case TOGGLE_OFF:
                // The gesture region is reset before the toggle is written as off. The write is
                // attempted even if the reset failed, and the method reports false if either step
                // failed.
                gestureResult = InputUtils.resetSidebarGesturesRegion();
                toggleResult = SettingsNative.Secure.putInt(KEY_TOGGLE, TOGGLE_OFF);
                DebugLog.d(TAG, "close edgePanel regionResult " + gestureResult +
                        " toggleResult = " + toggleResult);
                break;
            default:
                break;
        }

        if (!gestureResult || !toggleResult) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get whether the sidebar declaration status if shown or not.
     *
     * @param context The context
     * @return whether the sidebar declaration  status is shown or not
     */
    public static int getSidebarDeclarationStatus(Context context) {
        // A missing value, 0, or anything other than 1 or 2 returns -1.
        int result = getSecureIntValue(context, KEY_SIDEBAR_PERMISSION_STATUS, -1);
        return result == KEY_SIDEBAR_PERMISSION_AGREE
                || result == KEY_SIDEBAR_PERMISSION_DISAGREE ? result : -1;
    }

    /**
     * Get whether the recommend status if shown or not.
     *
     * @param context The context
     * @return whether the recommend status  is shown or not
     */
    public static int getRecommendedStatus(Context context) {
        int result = getSecureIntValue(context, KEY_RECOMMENDED_STATUS, -1);
        // 0 is a valid answer here (disagree), so a missing setting (-1) stays distinguishable
        // from an explicit disagree.
        return result == KEY_RECOMMENDED_DISAGREE
                || result == KEY_RECOMMENDED_AGREE ? result : -1;
    }

    /**
     * This space_roulette is saved in the preference database of Settings.
     *
     * @param context the context
     * @return an integer.
     */
    public static int getSpaceRouletteSwitchValue(Context context) {
        // Returned raw with no range check. -1 means the setting is absent.
        int value = getSecureIntValue(context, KEY_SPACE_ROULETTE, -1);
        DebugLog.d(TAG, "getSpaceRouletteSwitchValue space_roulette_switch =" + value);
        return value;
    }

    /**
     * Stores the switch value of SpaceRoulette.
     *
     * @param context the context
     * @param value the switch value
     */
    public static void setSpaceRouletteSwitchValue(Context context, int value) {
        DebugLog.d(TAG, "setSpaceRouletteSwitchValue space_roulette_switch =" + value);
        setSecureIntValue(context, KEY_SPACE_ROULETTE, value);
    }

    /**
     * Returns the space roulette apps, or a default of four empty slots followed by the side bar.
     *
     * @return the apps joined with "/".
     */
    public static String getKeySpaceRouletteApps() {
        // A null or empty setting yields five "/"-joined entries: four "-1" slots and then the
        // side bar package. A non-empty stored value is returned unchanged without checking its
        // format.
        String value = getSystemStringValue(KEY_SPACE_ROULETTE_APPS);
        DebugLog.d(TAG, "getKeySpaceRouletteApps " + KEY_SPACE_ROULETTE_APPS + " =" + value);
        ArrayList<String> arrayList = new ArrayList<>();
        String appList = value;
        if (TextUtils.isEmpty(value)) {
            // The list is always empty at this point, so exactly four placeholders are added.
            while (arrayList.size() < 4) {
                arrayList.add("-1");
            }
            arrayList.add("com.coloros.smartsidebar");
            appList = String.join("/", arrayList);
        }
        return appList;
    }

    /**
     * Stores the space roulette apps.
     *
     * @param context the context
     * @param space_roulette_apps the apps joined with "/"
     */
    public static void setKeySpaceRouletteApps(Context context, String space_roulette_apps) {
        DebugLog.d(TAG, "setKeySpaceRouletteApps " + KEY_SPACE_ROULETTE_APPS + " =" + space_roulette_apps);
        // The value is stored as given. Callers must keep the "/"-joined layout that
        // getKeySpaceRouletteApps returns.
        setSystemStringValue(context, KEY_SPACE_ROULETTE_APPS, space_roulette_apps);
    }

    /**
     * Returns whether the transfer dock was changed in space roulette.
     *
     * @param context the context
     * @return an integer.
     */
    public static int getIsTransferDockChangedInSpaceRoulette(Context context) {
        // Defaults to 0 when absent, not -1 as most getters here do.
        int value = getSecureIntValue(context, IS_TRANSFER_DOCK_CHANGED_IN_SPACE_ROULETTE, 0);
        DebugLog.d(TAG, "getKeySpaceRouletteApps IS_TRANSFER_DOCK_CHANGED_IN_SPACE_ROULETTE =" + value);
        return value;
    }

    /**
     * Stores whether the transfer dock was changed in space roulette.
     *
     * @param context the context
     * @param isChangedValue the value to store
     */
    public static void setIsTransferDockChangedInSpaceRoulette(Context context, int isChangedValue) {
        DebugLog.d(TAG, "setIsTransferDockChangedInSpaceRoulette IS_TRANSFER_DOCK_CHANGED_IN_SPACE_ROULETTE =" + isChangedValue);
        setSecureIntValue(context, IS_TRANSFER_DOCK_CHANGED_IN_SPACE_ROULETTE, isChangedValue);
    }

    /**
     * Returns the transfer dock guide value.
     *
     * @param context the context
     * @return an integer.
     */
    public static int getTransferDockGuideShow(Context context) {
        // -1 when absent. Other values are returned unnormalised; compare against
        // TRANSFER_DOCK_GUIDE_SHOW.
        int value = getSecureIntValue(context, KEY_TRANSFER_DOCK_GUIDE, -1);
        return value;
    }

    /**
     * Intentionally empty. This proxy performs no validity correction of stored values.
     */
    @Override
    public void checkValidity(Context context) {
        // not used
    }
}
