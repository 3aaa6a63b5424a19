/*
 * Concrete BaseFragment that supplies the AI summary title and builds its list from a custom
 * recycler layout. onCreate caches the context, and getTitle reads that cached context, so
 * getTitle must run after onCreate.
 */
package com.oplus.rom.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.rom.R;

public class BaseSettingFragment extends BaseFragment {
    protected static final String TAG = "AIPlanerSettingFragment";
    protected Context mContext;

    public String getTitle() {
        return this.mContext.getResources().getString(R.string.ai_summary_title);
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.mContext = getContext();
    }

    public RecyclerView onCreateRecyclerView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        COUIRecyclerView recyclerView = (COUIRecyclerView) layoutInflater.inflate(R.layout.custom_coui_recyclerview, viewGroup, false);
        recyclerView.setEnablePointerDownAction(false);
        recyclerView.setDispatchEventWhileScrolling(true);
        // The layout manager comes from onCreateLayoutManager, so subclasses can change it without
        // replacing this method.
        recyclerView.setLayoutManager(onCreateLayoutManager());
        return recyclerView;
    }
}
