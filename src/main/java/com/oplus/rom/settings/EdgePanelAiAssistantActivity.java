/*
 * Shows the sidebar's AI assistant settings by placing a new EdgePanelAiAssistantFragment into the
 * rootView container.
 */
package com.oplus.rom.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.common.BaseActivity;

/**
 * The AI assistant page of the sidebar settings: hosts {@link EdgePanelAiAssistantFragment}.
 */
public class EdgePanelAiAssistantActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, recreation included, replacing whatever the container holds with
        // a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView,
                EdgePanelAiAssistantFragment.newInstance()).commit();
    }
}
