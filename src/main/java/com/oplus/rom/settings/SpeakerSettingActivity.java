/*
 * Hosts the speaker settings screen: it sets its layout, makes the status and navigation bars
 * transparent, installs a toolbar whose back action finishes the activity, then places a new
 * fragment in the root container.
 */
package com.oplus.rom.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.oplus.rom.R;
import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.StatusBarUtils;

public class SpeakerSettingActivity extends BaseActivity {

    private void initToolbar() {
        COUIToolbar toolbar = findViewById(R.id.coui_toolbar);
        toolbar.setTitle(R.string.app_sound_service_title_new);
        toolbar.setIsInsideSideNavigationBar(false);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the up arrow on the toolbar, whose navigation listener finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakersetting_policy);

        StatusBarUtils.setStatusBarTransparentAndBlackFont(this);
        StatusBarUtils.setTransparentNavigationBar(this);
        initToolbar();
        // replace() swaps out any fragment already in the container, so after recreation the
        // restored one is replaced by a fresh instance.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.rootView, SpeakerSettingFragment.newInstance()).commit();
    }
}
