// Stand-in for the COUI UI library's COUIPanelFragment: the page shown in a COUIBottomSheetDialogFragment, a toolbar
// (hidden until the page shows it) above a content frame (getContentResId) that the page fills; its key and
// outside-touch listeners go to the hosting panel dialog.
package com.coui.appcompat.panel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.coui.appcompat.toolbar.COUIToolbar;

public class COUIPanelFragment extends Fragment {
    private COUIToolbar mToolbar;

    public COUIPanelFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new COUIToolbar(context);
        mToolbar.setVisibility(View.GONE);
        page.addView(mToolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        content.setId(getContentResId());
        page.addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /** Builds the page once its view exists. */
    public void initView(View view) {
    }

    /** Called each time the hosting panel comes up; the argument tells whether this is the panel's first page. */
    public void onShow(Boolean isShowOnFirstPanel) {
    }

    public COUIToolbar getToolbar() {
        return mToolbar;
    }

    public void setToolbar(COUIToolbar toolbar) {
        mToolbar = toolbar;
    }

    /** The id of the frame the page's content goes in. */
    public int getContentResId() {
        return com.support.panel.R.id.coui_panel_content;
    }

    public void setDialogOnKeyListener(DialogInterface.OnKeyListener listener) {
        Dialog dialog = hostDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(listener);
        }
    }

    public void setOutSideViewOnTouchListener(View.OnTouchListener listener) {
        Dialog dialog = hostDialog();
        if (dialog instanceof COUIBottomSheetDialog) {
            ((COUIBottomSheetDialog) dialog).setOutSideViewTouchListener(listener);
        }
    }

    /** The hosting panel's frame (drag handle, divider), null outside a panel dialog. */
    public COUIDraggableLinearLayout getDraggableLinearLayout() {
        Dialog dialog = hostDialog();
        return dialog instanceof COUIBottomSheetDialog ? ((COUIBottomSheetDialog) dialog).getDragableLinearLayout() : null;
    }

    private Dialog hostDialog() {
        Fragment parent = getParentFragment();
        return parent instanceof DialogFragment ? ((DialogFragment) parent).getDialog() : null;
    }
}
