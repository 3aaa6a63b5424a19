package com.oplus.rom.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oplus.rom.R;
import com.oplus.rom.common.BaseActivity;

/**
 * The smart-reply apps list, opened from the assignment text of the AI reply switch.
 */
public class SupportAppsActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView, new SupportAppsFragment()).commit();
    }
}
