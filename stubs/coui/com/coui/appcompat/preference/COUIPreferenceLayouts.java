// Part of the stand-in for the COUI UI library's preferences: gives a COUI preference the COUI row layout (icon,
// title, summary, assignment text, widget frame) unless its XML names a layout of its own.
package com.coui.appcompat.preference;

import android.util.AttributeSet;

import androidx.preference.Preference;

final class COUIPreferenceLayouts {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private COUIPreferenceLayouts() {
    }

    static void applyDefaultLayout(Preference preference, AttributeSet attrs) {
        if (attrs != null && (attrs.getAttributeResourceValue(ANDROID_NS, "layout", 0) != 0
                || attrs.getAttributeResourceValue(APP_NS, "layout", 0) != 0)) {
            return;
        }
        preference.setLayoutResource(com.support.preference.R.layout.coui_preference);
    }
}
