// Stand-in for the COUI UI library's COUIPreferenceWithAppbarFragment: a COUIPreferenceFragment whose app bar shows
// the page title (getTitle(), the activity's title unless overridden) and a back arrow that goes back.
package com.coui.appcompat.preference;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.coui.appcompat.toolbar.COUIToolbar;

public class COUIPreferenceWithAppbarFragment extends COUIPreferenceFragment {
    public String getTitle() {
        Activity activity = getActivity();
        return activity == null || activity.getTitle() == null ? null : activity.getTitle().toString();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        COUIToolbar toolbar = getToolbar();
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }
}
