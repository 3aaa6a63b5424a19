/*
 * Base for the preference screens; subclasses supply the title. onViewCreated sets the list's
 * background, turns off forced dark mode on it and tells the list whether the activity is embedded
 * in a split. onResume highlights, once, a preference named in the launching intent's extras.
 */
package com.oplus.rom.settings;

import android.os.Bundle;
import android.view.View;

import androidx.window.embedding.SplitController;

import com.coui.appcompat.darkmode.COUIDarkModeUtil;
import com.coui.appcompat.grid.COUIPercentWidthRecyclerView;
import com.coui.appcompat.preference.COUIPreferenceWithAppbarFragment;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.settings.search.OplusSearchHighlightUtils;
import com.oplus.rom.utils.SplitControllerEx;

public abstract class BaseFragment extends COUIPreferenceWithAppbarFragment {
    /**
     * Set after the first highlight so that later resumes of the same fragment instance do not
     * highlight again.
     */
    private boolean mPreferenceHighlighted = false;

    @Override // com.coui.appcompat.preference.COUIPreferenceWithAppbarFragment
    public abstract String getTitle();

    @Override // com.coui.appcompat.preference.COUIPreferenceWithAppbarFragment, androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The activity or its intent can be absent; the highlight is then skipped, and because the
        // flag stays false it is tried again on the next resume.
        if (!this.mPreferenceHighlighted && getActivity() != null && getActivity().getIntent() != null) {
            OplusSearchHighlightUtils.highlightPreference(getPreferenceScreen(), getListView(), getActivity().getIntent().getExtras());
            this.mPreferenceHighlighted = true;
        }
    }

    @Override // androidx.preference.PreferenceFragmentCompat
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.setBackgroundResource(R.color.fragment_preference);
            // Forced dark mode is turned off so the system does not auto-invert the list on top of
            // its own background color resource.
            COUIDarkModeUtil.setForceDarkAllow(recyclerView, false);
            if (recyclerView instanceof COUIPercentWidthRecyclerView && getActivity() != null) {
                // When the activity is embedded in a split, the percent-width list is laid out as
                // part of a parent-child hierarchy.
                boolean isEmbedded = SplitControllerEx.isActivityEmbedded(SplitController.getInstance(), getActivity());
                ((COUIPercentWidthRecyclerView) recyclerView).setIsParentChildHierarchy(isEmbedded);
            }
        }
    }
}
