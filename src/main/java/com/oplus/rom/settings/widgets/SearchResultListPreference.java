/*
 * Shows, in a five-column grid, the apps whose names match a search query typed elsewhere.
 * setDatas supplies the candidate list and triggers a rebind, which builds an
 * ExpandRecyclerViewAdapter around that list and mSearchResultPkgList. Each query then clears and
 * refills mSearchResultPkgList in place and tells the adapter to refresh. A name matches on its
 * lowercased, space-free text or on its pinyin spelling or initials. Queries need setDatas and a
 * completed bind first.
 */
package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.coui.appcompat.preference.COUIPreference;
import com.github.promeg.pinyinhelper.Pinyin;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.share.bean.PackagesInfo;
import com.oplus.rom.share.utils.AppShareHelper;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelFeatureOption;
import com.oplus.rom.utils.EdgePanelUtils;
import com.oplus.rom.utils.ExpandRecyclerViewAdapter;
import com.oplus.rom.utils.OnItemStateChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SearchResultListPreference extends COUIPreference {

    private static final String TAG = "SearchResultListPreference";

    private ChildRecyclerView mResultRecyclerView;
    private Context mContext;
    private OnItemStateChangeListener mOnItemStateChangeListener;
    /**
     * The same list object is given to the adapter on bind and is only cleared and refilled here,
     * never replaced, so the adapter sees current results.
     */
    private List<String> mSearchResultPkgList = new ArrayList<>();
    private List<String> mAllPackages;
    private String mPinyinHead = "";
    private String mQuanPin = "";
    private ExpandRecyclerViewAdapter mExpandRecyclerViewAdapter;
    private LinearLayout resultListContent;
    private TextView titleSearchResult;

    public SearchResultListPreference(Context context) {
        super(context);
        initLayout(context);
    }

    public SearchResultListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SearchResultListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public SearchResultListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    /**
     * Collects the packages that can handle a share intent of any MIME type, using a set to drop
     * duplicates. It adds the transfer dock package unless IS_SHIELD_TRANSFER_DOCK is set. The
     * returned order comes from the HashSet and is not stable.
     */
    private List<String> getAllPackage() {
        DebugLog.d(TAG, "getAllPackageInfo");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        List<PackagesInfo> packageInfoList = new AppShareHelper().getPackageInfoList(mContext, intent);
        Set<String> packageNameList = new HashSet<String>();
        for (PackagesInfo packagesInfo : packageInfoList) {
            packageNameList.add(packagesInfo.getMPkgName());
        }
        if (!EdgePanelFeatureOption.IS_SHIELD_TRANSFER_DOCK && !packageNameList.contains("com.coloros.smartsidebar")) {
            packageNameList.add("com.coloros.smartsidebar");
        }
        return new ArrayList<>(packageNameList);
    }

    private void initLayout(Context context) {
        setLayoutResource(R.layout.search_result_list);
        mContext = context;
    }

    /**
     * Converts the name one character at a time: the full spelling joins each character's pinyin,
     * and the initials take its first letter. Both are then lowercased with spaces stripped, so
     * "中国" gives zhongguo and zg.
     */
    private void stringToPin(String string) {
        mQuanPin = "";
        mPinyinHead = "";
        String[] str =  string.split("");
        for(int i = 0; i < str.length; i++){
            String nameString = Pinyin.toPinyin(str[i],"");
            mQuanPin = mQuanPin + nameString;
            mPinyinHead = mPinyinHead + nameString.substring(0,1);
        }
        mPinyinHead = mPinyinHead.toLowerCase(Locale.getDefault()).replace(" ","");
        mQuanPin = mQuanPin.toLowerCase(Locale.getDefault()).replace(" ","");
    }

    public List<String> getDatas() {
        return mAllPackages;
    }

    /**
     * A null, empty or blank query empties the results, refreshing the adapter only if the list
     * held something; any other query reruns the filter. Either way the results title becomes
     * visible.
     */
    public void notifySearchResultChange(String query) {
        titleSearchResult.setVisibility(View.VISIBLE);
        if(query == null || TextUtils.isEmpty(query.trim())){
                if (!mSearchResultPkgList.isEmpty()){
                    mSearchResultPkgList.clear();
                    mExpandRecyclerViewAdapter.customNotifyDataSetChanged();
                    Log.d(TAG,"mSearchResultPkgList.isEmpty()");
                }
        }else{
            setPkgListsChange(query);
            Log.d(TAG, "notifySearchResultChange");
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        resultListContent = (LinearLayout) holder.findViewById(R.id.result_list_content);
        mResultRecyclerView = (ChildRecyclerView) holder.findViewById(R.id.result_list);
        titleSearchResult = (TextView) holder.findViewById(R.id.title_search_result);
        mResultRecyclerView.setNestedScrollingEnabled(false);
        mResultRecyclerView.setHasFixedSize(true);

        int mPanelLabelCellBottomPadding = mContext.getResources().getDimensionPixelSize(R.dimen.coloros_ep_icon_label_cell_width_padding_bottom);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(mPanelLabelCellBottomPadding);
        // Adds the spacing only when the view has no decoration yet, so rebinding a recycled view
        // does not stack extra spacing.
        if (mResultRecyclerView.getItemDecorationCount() == 0) {
            mResultRecyclerView.addItemDecoration(spacingItemDecoration);
        }

        LinearLayoutManager manager = new GridLayoutManager(mContext,5);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mResultRecyclerView.setLayoutManager(manager);
        // A new adapter is built on every bind from the current mAllPackages, which is how
        // setDatas, through notifyChanged, reaches the grid.
        mExpandRecyclerViewAdapter = new ExpandRecyclerViewAdapter(mContext, mAllPackages, mSearchResultPkgList, mOnItemStateChangeListener, true);
        mResultRecyclerView.setAdapter(mExpandRecyclerViewAdapter);
    }

    public void setDatas(List<String> datas) {
        mAllPackages = datas;
        notifyChanged();
    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener listener) {
        mOnItemStateChangeListener = listener;
    }

    /**
     * Requires a non-null query. Entries prefixed 999# have the prefix removed and are looked up
     * as icon-only, and the transfer dock package takes its title from a string resource.
     */
    public void setPkgListsChange(String query) {
        if(mSearchResultPkgList.size()!=0){
            mSearchResultPkgList.clear();
        }
        List<String> foundPkgList = new ArrayList<String>();
        String packageName;
        boolean isOnlyDisplayIcon;
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        for (int i = 0; i < mAllPackages.size(); i++) {
            String searchApp = mAllPackages.get(i);
            String appName = "";

            if (searchApp.startsWith("999#")) {
                packageName = searchApp.replace("999#",
                        "");
                isOnlyDisplayIcon = true;
            } else {
                packageName = searchApp;
                isOnlyDisplayIcon = false;
            }

            if (searchApp.equals("com.coloros.smartsidebar")) {
                appName = mContext
                        .getString(R.string.coloros_ep_settings_transfer_dock_function_title);
            } else {
                appName = EdgePanelUtils
                        .getAppName(mContext, packageName, isOnlyDisplayIcon);
            }

            String lowerAppName = appName.toLowerCase(Locale.getDefault()).replace(" ","");
            stringToPin(appName);

            // Tests the raw or lowercased query against the space-free lowercase name, then the
            // lowercased query against the pinyin forms. For example, query "ZG" fails the name
            // test for "中国" but matches the initials zg.
            if (lowerAppName.contains(query) || lowerAppName.contains(lowerQuery)) {
                if(!mSearchResultPkgList.contains(searchApp)){
                    foundPkgList.add(searchApp);
                }
            }else if(mQuanPin.contains(lowerQuery) || mPinyinHead.contains(lowerQuery)){
                if(!mSearchResultPkgList.contains(searchApp)){
                    foundPkgList.add(searchApp);
                }
            }
        }
        // Matches are gathered first and added in one step, in mAllPackages order, before a single
        // adapter refresh.
        mSearchResultPkgList.addAll(foundPkgList);
        DebugLog.d(TAG,"mSearchResultPkgList = " + mSearchResultPkgList);
        mExpandRecyclerViewAdapter.customNotifyDataSetChanged();
    }

    /**
     * The mapping is the reverse of the other widgets: 0 shows the grid, 1 hides both the grid and
     * the results title, and other values change nothing.
     */
    public void setViewVisibility(int status) {
        Log.d(TAG,"setViewVisibility toState = "+status);
        switch (status) {
            case 0:
                mResultRecyclerView.setVisibility(View.VISIBLE);
                Log.d(TAG,"mResultRecyclerView.setVisibility(View.VISIBLE)");
                break;
            case 1:
                mResultRecyclerView.setVisibility(View.GONE);
                titleSearchResult.setVisibility(View.GONE);
                Log.d(TAG,"mResultRecyclerView.setVisibility(View.GONE)");
        }
    }
}
