/*
 * Shows ServiceApplicationSettingFragment with the resources' density forced to the default
 * display density while the activity is in use. setDefaultDisplay saves the current density and
 * font scale, then overrides the density. It runs in onCreate and again in onRestart, and onStop
 * writes the saved density back.
 */
package com.oplus.rom.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.SurfaceConfigurationUtil;

public class ServiceApplicationSettingActivity extends BaseActivity {
    /**
     * Stays 0 until setDefaultDisplay first runs.
     */
    private int densityTemp = 0;
    private float fontScaleTemp = 0.0f;

    private void setDefaultDisplay(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Saved before the override, so onStop restores the density that was in effect before this
        // screen changed it.
        this.densityTemp = configuration.densityDpi;
        this.fontScaleTemp = configuration.fontScale;
        // For example, with a current density of 480 and a default of 440, resources resolve at
        // 440 while the screen is shown and return to 480 in onStop.
        configuration.densityDpi = SurfaceConfigurationUtil.Companion.getDefaultDisplayDensity().getDensity();
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the fragment transaction, so the fragment inflates with the overridden
        // density.
        setDefaultDisplay(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView, ServiceApplicationSettingFragment.newInstance()).commit();
    }

    /**
     * Empty body that does not call the superclass, so no instance state is put into the bundle
     * here.
     */
    public void onSaveInstanceState(@NonNull Bundle bundle) {
    }

    public void onRestart() {
        super.onRestart();
        // Reapplies the override because onStop restored the saved density when the screen was
        // left.
        setDefaultDisplay(this);
    }

    public void onStop() {
        super.onStop();
        Configuration configuration = getResources().getConfiguration();
        configuration.densityDpi = this.densityTemp;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
