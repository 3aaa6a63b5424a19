// Stand-in for the COUI UI library's COUIBaseActivity: an AppCompatActivity with the COUI theme attributes
// (COUIThemeOverlay) that asks its subclass for the screen orientation to request (getOrientation, given the fold
// state FOLD or UNFOLD of the window) on creation and on each configuration change.
package com.coui.appcompat.baseview.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.coui.appcompat.theme.COUIThemeOverlay;

public class COUIBaseActivity extends AppCompatActivity {
    public static final int FOLD = 0;
    public static final int UNFOLD = 1;
    private static final int UNFOLD_MIN_WIDTH_DP = 600;

    public int getOrientation(int foldStatus) {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        COUIThemeOverlay.getInstance().applyThemeOverlays(this);
        super.onCreate(savedInstanceState);
        applyOrientation(getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig);
    }

    private void applyOrientation(Configuration config) {
        int foldStatus = config.smallestScreenWidthDp >= UNFOLD_MIN_WIDTH_DP ? UNFOLD : FOLD;
        int orientation = getOrientation(foldStatus);
        if (getRequestedOrientation() != orientation) {
            setRequestedOrientation(orientation);
        }
    }
}
