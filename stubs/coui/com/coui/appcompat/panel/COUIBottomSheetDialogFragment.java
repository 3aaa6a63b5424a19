// Stand-in for the COUI UI library's COUIBottomSheetDialogFragment: a material BottomSheetDialogFragment whose dialog
// is a COUIBottomSheetDialog showing the main COUIPanelFragment as its page, at full height when asked.
package com.coui.appcompat.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class COUIBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private static final int CONTAINER_ID = com.support.panel.R.id.coui_panel_container;
    private COUIPanelFragment mMainPanelFragment;
    private boolean mIsShowInMaxHeight;

    public void setMainPanelFragment(COUIPanelFragment fragment) {
        mMainPanelFragment = fragment;
    }

    public void setIsShowInMaxHeight(boolean showInMaxHeight) {
        mIsShowInMaxHeight = showInMaxHeight;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int theme = getTheme() != 0 ? getTheme() : com.support.panel.R.style.DefaultBottomSheetDialog;
        COUIBottomSheetDialog dialog = new COUIBottomSheetDialog(requireContext(), theme);
        dialog.setOnShowListener(d -> {
            Fragment page = getChildFragmentManager().findFragmentById(CONTAINER_ID);
            if (page instanceof COUIPanelFragment) {
                ((COUIPanelFragment) page).onShow(Boolean.TRUE);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(CONTAINER_ID);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mMainPanelFragment != null && getChildFragmentManager().findFragmentById(CONTAINER_ID) == null) {
            getChildFragmentManager().beginTransaction().replace(CONTAINER_ID, mMainPanelFragment).commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mIsShowInMaxHeight && getDialog() instanceof COUIBottomSheetDialog) {
            COUIBottomSheetDialog dialog = (COUIBottomSheetDialog) getDialog();
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            dialog.setHeight(screenHeight - COUIPanelMultiWindowUtils.getStatusBarHeight(requireContext()));
            dialog.getBehavior().setSkipCollapsed(true);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
