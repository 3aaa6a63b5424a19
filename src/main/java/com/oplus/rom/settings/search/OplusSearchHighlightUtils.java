package com.oplus.rom.settings.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Highlights the row that the settings search opened the screen for: the key comes in the extra
 * {@link #EXTRA_FRAGMENT_ARG_KEY}; the list scrolls to that row and shows it pressed for a moment.
 */
public final class OplusSearchHighlightUtils {
    public static final String EXTRA_FRAGMENT_ARG_KEY = ":settings:fragment_args_key";
    private static final long HIGHLIGHT_DURATION = 1000L;

    private OplusSearchHighlightUtils() {
    }

    public static void highlightPreference(PreferenceScreen screen, RecyclerView list, Bundle extras) {
        if (screen == null || list == null || extras == null) {
            return;
        }
        String key = extras.getString(EXTRA_FRAGMENT_ARG_KEY);
        if (TextUtils.isEmpty(key) || screen.findPreference(key) == null
                || !(list.getAdapter() instanceof PreferenceGroup.PreferencePositionCallback)) {
            return;
        }
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // the scroll asks for a layout; the row is pressed once that layout has placed it
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    View row = holder.itemView;
                    row.setPressed(true);
                    row.postDelayed(() -> row.setPressed(false), HIGHLIGHT_DURATION);
                }
            }
        });
        list.scrollToPosition(position);
    }
}
