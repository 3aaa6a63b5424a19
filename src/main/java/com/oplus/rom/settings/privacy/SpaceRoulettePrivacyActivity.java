/*
 * Shows the space roulette privacy page by placing a new SpaceRoulettePrivacyFragment into the
 * rootView container.
 */
package com.oplus.rom.settings.privacy;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.common.BaseActivity;

/**
 * The privacy page of the space roulette: hosts {@link SpaceRoulettePrivacyFragment}.
 */
public class SpaceRoulettePrivacyActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, recreation included, replacing whatever the container holds with
        // a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView,
                SpaceRoulettePrivacyFragment.Companion.newInstance()).commit();
    }
}
