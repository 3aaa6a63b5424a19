/*
 * Preference that shows app package names as a five-column, non-scrolling grid inside the
 * space_roulette_option layout, together with a scroll view, a content area and a loading view.
 * Data can arrive before or after the first bind: setDatas keeps the list until onBindViewHolder
 * builds the adapter, then sends later lists to the adapter and reveals the content. The item
 * listener must be set before binding, because each bind hands it to a new adapter.
 * notifyListChange, setViewVisibility and showView touch views or the adapter, so they need a
 * completed bind.
 */
package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.GridLayoutManager;

import com.coui.appcompat.preference.COUIPreference;
import com.coui.appcompat.scrollview.COUIScrollView;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.share.bean.PackagesInfo;
import com.oplus.rom.share.utils.AppShareHelper;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelFeatureOption;
import com.oplus.rom.utils.ExpandRecyclerViewAdapter;
import com.oplus.rom.utils.OnItemStateChangeListener;
import com.oplus.rom.view.NonScrollableRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ExpandRecyclerPreference extends COUIPreference {
    private static final String TAG = "ExpandRecyclerPreference";
    private COUIScrollView couiScrollView;
    private LinearLayout loading;
    private List<String> mAllPackages = new ArrayList();
    private Context mContext;
    private LinearLayout mContent;
    private OnItemStateChangeListener mOnItemStateChangeListener;
    private ExpandRecyclerViewAdapter mExpandRecyclerViewAdapter;
    private NonScrollableRecyclerView mRecommendView;
    /**
     * Disabling vertical scroll leaves all scrolling to the surrounding views. With 5 columns, 12
     * packages take 3 rows. This one manager is reused on every bind.
     */
    GridLayoutManager layoutManager = new GridLayoutManager(this.mContext, 5) {
        public boolean canScrollVertically() {
            return false;
        }
    };

    /**
     * Forwards the package name to the adapter; calling it before a bind would dereference a null
     * adapter.
     */
    public void notifyListChange(String pkgName) {
        this.mExpandRecyclerViewAdapter.setPkgListsChange(pkgName);
    }

    public void notifyListChange() {
        notifyListChange("1");
    }

    public ExpandRecyclerPreference(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    public ExpandRecyclerPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initLayout(context);
    }

    public ExpandRecyclerPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout(context);
    }

    public ExpandRecyclerPreference(Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * Collects package names of ACTION_SEND targets for any type. The HashSet removes duplicates
     * but also drops query order, so the returned list order is unspecified.
     * "com.coloros.smartsidebar" is added unless IS_SHIELD_TRANSFER_DOCK is set.
     */
    private List<String> getAllPackageInfo() {
        DebugLog.d(TAG, "getAllPackageInfo");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        List<PackagesInfo> packageInfoList = new AppShareHelper().getPackageInfoList(this.mContext, intent);
        HashSet packageNames = new HashSet();
        for (PackagesInfo packagesInfo : packageInfoList) {
            packageNames.add(packagesInfo.getMPkgName());
        }
        if (!EdgePanelFeatureOption.IS_SHIELD_TRANSFER_DOCK && !packageNames.contains("com.coloros.smartsidebar")) {
            packageNames.add("com.coloros.smartsidebar");
        }
        return new ArrayList(packageNames);
    }

    private void initLayout(Context context) {
        setLayoutResource(R.layout.space_roulette_option);
        // Stored after the superclass constructor runs, so later binds can resolve resources from
        // it.
        this.mContext = context;
    }

    public void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);
        this.couiScrollView = (COUIScrollView) preferenceViewHolder.findViewById(R.id.sv_color_icon_options);
        this.mContent = (LinearLayout) preferenceViewHolder.findViewById(R.id.ll_color_options);
        this.mRecommendView = (NonScrollableRecyclerView) preferenceViewHolder.findViewById(R.id.recommend_app_list);
        this.loading = (LinearLayout) preferenceViewHolder.findViewById(R.id.loading);
        this.mRecommendView.setHasFixedSize(true);
        // The count check keeps repeated binds on the same view from stacking spacing decorations.
        if (this.mRecommendView.getItemDecorationCount() == 0) {
            this.mRecommendView.addItemDecoration(new SpacingItemDecoration(this.mContext.getResources().getDimensionPixelSize(R.dimen.drag_stack_card_bias)));
        }
        this.mRecommendView.setLayoutManager(this.layoutManager);
        // A new adapter is built on each bind from the current mAllPackages and listener,
        // replacing any earlier one.
        this.mExpandRecyclerViewAdapter = new ExpandRecyclerViewAdapter(this.mContext, this.mAllPackages, this.mOnItemStateChangeListener);
        this.mRecommendView.setAdapter(this.mExpandRecyclerViewAdapter);
        // With an empty list the loading view stays as the layout left it until setDatas arrives.
        if (!this.mAllPackages.isEmpty()) {
            showView();
        }
    }

    /**
     * Before the first bind the list is kept for it: the bind builds the adapter on it and shows it.
     */
    public void setDatas(List<String> list) {
        if (this.mExpandRecyclerViewAdapter == null) {
            this.mAllPackages = list;
            return;
        }
        // After a bind the list goes straight to the adapter, and showView hides the loading view
        // even if the list is empty.
        this.mExpandRecyclerViewAdapter.setData(list);
        showView();
    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener onItemStateChangeListener) {
        this.mOnItemStateChangeListener = onItemStateChangeListener;
    }

    /**
     * State 0 shows the scroll view and makes the content invisible while keeping its space; state
     * 1 shows both. Any other value is ignored, and the loading view is never changed here.
     */
    public void setViewVisibility(int state) {
        if (state != 0) {
            if (state != 1) {
                return;
            }
            this.couiScrollView.setVisibility(View.VISIBLE);
            this.mContent.setVisibility(View.VISIBLE);
            return;
        }
        this.couiScrollView.setVisibility(View.VISIBLE);
        this.mContent.setVisibility(View.INVISIBLE);
    }

    public void showView() {
        // Reveals the scroll view and content and removes the loading view from layout with GONE.
        this.couiScrollView.setVisibility(View.VISIBLE);
        this.mContent.setVisibility(View.VISIBLE);
        this.loading.setVisibility(View.GONE);
    }
}
