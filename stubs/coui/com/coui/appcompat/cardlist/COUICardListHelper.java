// Stand-in for the COUI UI library's COUICardListHelper: rows of a preference group drawn as one card, each row's
// background rounded at the card's top (HEAD), bottom (TAIL), both (FULL) or neither (MIDDLE); NONE for a row outside
// a group.
package com.coui.appcompat.cardlist;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

/**
 * Finds where a preference sits among its group's visible siblings (a hidden one gives NONE) and
 * gives its row a GradientDrawable with 16 dp corners on the card's rounded ends; NONE leaves the
 * background as it was.
 */
public class COUICardListHelper {
    public static final int NONE = 0;
    public static final int HEAD = 1;
    public static final int MIDDLE = 2;
    public static final int TAIL = 3;
    public static final int FULL = 4;
    private static final float RADIUS_DP = 16f;

    public static int getPositionInGroup(Preference preference) {
        PreferenceGroup group = preference.getParent();
        if (group == null) {
            return NONE;
        }
        int first = -1;
        int last = -1;
        int index = -1;
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference child = group.getPreference(i);
            if (!child.isVisible()) {
                continue;
            }
            if (first < 0) {
                first = i;
            }
            last = i;
            if (child == preference) {
                index = i;
            }
        }
        if (index < 0) {
            return NONE;
        }
        if (first == last) {
            return FULL;
        }
        return index == first ? HEAD : index == last ? TAIL : MIDDLE;
    }

    public static void setItemCardBackground(View view, int position) {
        if (position == NONE) {
            return;
        }
        float r = RADIUS_DP * view.getResources().getDisplayMetrics().density;
        float top = position == HEAD || position == FULL ? r : 0f;
        float bottom = position == TAIL || position == FULL ? r : 0f;
        GradientDrawable card = new GradientDrawable();
        card.setColor(view.getContext().getColor(com.support.appcompat.R.color.coui_color_surface_with_card));
        card.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
        view.setBackground(card);
    }
}
