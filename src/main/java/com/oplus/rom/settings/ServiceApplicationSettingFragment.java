/*
 * Builds a settings screen for picking apps, with a search bar, a search result list, an edit list
 * and an expandable list. The result list and the expandable list are filled with one package-name
 * list, gathered on the IO handler from apps that accept a generic share intent. Each list reports
 * item changes through stateChange, which picks by code which other lists to refresh. Search bar
 * state changes show or hide the toolbar, switch the lists' view mode and animate the first row's
 * height between a saved header height and the app bar's height. That saved height is captured
 * after the first layout in which row 0 exists, so until then it is 0.
 */
package com.oplus.rom.settings;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coui.appcompat.preference.COUIPreferenceCategory;
import com.coui.appcompat.searchview.COUISearchViewAnimate;
import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.settings.widgets.ExpandRecyclerPreference;
import com.oplus.rom.settings.widgets.RecyclerPreference;
import com.oplus.rom.settings.widgets.SearchPreference;
import com.oplus.rom.settings.widgets.SearchResultListPreference;
import com.oplus.rom.settings.widgets.SpaceRouletteEditPreference;
import com.oplus.rom.settings.widgets.TextPreference;
import com.oplus.rom.share.bean.PackagesInfo;
import com.oplus.rom.share.utils.AppShareHelper;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelFeatureOption;
import com.oplus.rom.utils.HeightView;
import com.oplus.rom.utils.OnItemStateChangeListener;
import com.oplus.rom.utils.SearchResultChangeListener;
import com.oplus.rom.utils.SearchViewStateChangeListener;
import com.oplus.rom.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServiceApplicationSettingFragment extends BaseFragment implements OnItemStateChangeListener,
        SearchViewStateChangeListener, SearchResultChangeListener {
    /**
     * stateChange switches on these three codes to decide which lists to refresh.
     */
    private static final int SPACE_ROULETTE_EDIT_OPTION_ID = 2;
    private static final int RECYCLER_PREFERENCE_ID = 0;

    /**
     * Length in milliseconds of both header height animations.
     */
    private static final int TRANSLATE_UP_DURATION = 500;
    private static final int SPACE_ROULETTE_OPTION_ID = 1;
    private static final String RECYCLER_PREFERENCE = "recycler_preference";
    private static final String KEY_ROOT = "key_root";
    private static final String TAG = "SpaceRouletteSettingFragment";
    /**
     * SEARCH_BAR, RESULT_LIST, SPACE_ROULETTE_OPTION and SPACE_ROULETTE_EDIT must match keys in
     * the XML loaded in onCreate, or findPreference returns null and initPreferences fails on its
     * first call through it.
     */
    private static final String BAR_HEIGHT = "bar_height";
    private static final String SEARCH_BAR = "search_bar";
    private static final String RESULT_LIST = "result_list";
    private static final String SPACE_ROULETTE_OPTION_BG = "space_roulette_option_bg";
    private static final String SPACE_ROULETTE_SUMMERY = "text_space_roulette_summery";
    private static final String SPACE_ROULETTE_OPTION = "space_roulette_option";
    private static final String SPACE_ROULETTE_EDIT = "space_roulette_edit";
    private Context mContext;
    private PreferenceScreen preferenceScreen;
    private RecyclerPreference mRecyclerPreference;
    private COUIPreferenceCategory preferenceCategory;
    private SearchPreference mSearchPreference;
    private SearchResultListPreference mSearchResultListPreference;
    private SpaceRouletteEditPreference mSpaceRouletteEditPreference;
    private ExpandRecyclerPreference mExpandRecyclerPreference;
    private TextPreference mTextPreference;
    /**
     * Header height in pixels: the app bar's measured height minus the divider, set in
     * getHeadHeight and read by setHeadHeight.
     */
    private int headHeight = 0;
    private View baseView;
    /**
     * Hold the animators from the latest setHeadHeight call, one for growing in edit state and one
     * for shrinking back in normal state.
     */
    private ObjectAnimator mHeaderHeightExitAnimator;
    private ObjectAnimator mSearchHeightExitAnimator;

    private void refreshPreference() {
    }
    /**
     * 返回actionBar标题
     * @return 标题
     */
    @Override
    public String getTitle() {
        // Reads mContext, which is only set in onCreate, so this cannot run earlier.
        return mContext.getResources().getString(R.string.space_roulette_management_app);
    }

    private void initPreferences() {
        DebugLog.d(TAG, "initPreferences");
        mSearchPreference = (SearchPreference) findPreference(SEARCH_BAR);
        // State changes come back to drive the header animation, and typed text goes on to the
        // result list.
        mSearchPreference.setSearchViewStateChangeListener(this::searchViewStateChange, this::notifySearchResultChange);

        mSearchResultListPreference = (SearchResultListPreference) findPreference(RESULT_LIST);
        // All three lists share stateChange as their listener, and the code argument tells their
        // events apart.
        mSearchResultListPreference.setOnItemStateChangeListener(this::stateChange);

        mSpaceRouletteEditPreference = (SpaceRouletteEditPreference) findPreference(SPACE_ROULETTE_EDIT);
        mSpaceRouletteEditPreference.setOnItemStateChangeListener(this::stateChange);

        mExpandRecyclerPreference = (ExpandRecyclerPreference) findPreference(SPACE_ROULETTE_OPTION);
        mExpandRecyclerPreference.setOnItemStateChangeListener(this::stateChange);
        refreshPreference();
        // The package lookup runs on the IO handler, and its result is posted back to the main
        // handler because preferences and views must be changed on the UI thread.
        ThreadUtil.INSTANCE.getMIOHandler().post(()->{
            List<String> pkgNames = getAllPackage();
            ThreadUtil.INSTANCE.getMMainHandler().post(()->{
                // The activity may be gone or finishing by the time the lookup ends, and the
                // update is then dropped.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mSearchResultListPreference.setDatas(pkgNames);
                    mExpandRecyclerPreference.setDatas(pkgNames);
                    // Once the lists are filled, the list scrolls back to the top.
                    initRecycleView();
                }
            });
        });

    }
    private void initRecycleView(){
        // getListView is null before the view exists, and both the lookup callback and onResume
        // call this.
        if (getListView() != null) {
            getListView().scrollToPosition(0);
        }
    }

    /**
     * 获取可分享应用的包名列表
     * @return 包名列表
     */
    private List<String> getAllPackage() {
        DebugLog.d(TAG, "getAllPackageInfo");
        // Candidate apps are whatever can handle ACTION_SEND with any MIME type.
        Intent filterIntent = new Intent(Intent.ACTION_SEND);
        filterIntent.setType("*/*");
        List<PackagesInfo> packagesInfos = AppShareHelper.Companion.getMInstance()
                .getPackageInfoList(mContext, filterIntent);
        // The set drops duplicates, so an app with several share targets appears once, and the
        // order of the returned list is not fixed.
        Set<String> pkgNames = new HashSet<>();
        for (PackagesInfo item:packagesInfos){
            String pkgName = item.getMPkgName();
            // The uid is turned into decimal text and checked for a leading "999", and such
            // entries become "999#" plus the package. For example "a.b" with uid 10123 stays
            // "a.b", while the same package under a 999-prefixed uid becomes "999#a.b", so both
            // are kept in the set.
            if ((""+item.getUid()).startsWith("999")) {
                pkgName = "999" + "#" + pkgName;
            }
            pkgNames.add(pkgName);
        }
        // Unless the IS_SHIELD_TRANSFER_DOCK flag is set, one fixed package name is added even
        // when no share target returned it.
        if (!EdgePanelFeatureOption.IS_SHIELD_TRANSFER_DOCK && !pkgNames.contains("com.coloros.smartsidebar")){
            pkgNames.add("com.coloros.smartsidebar");
        }
        // Copies the set into a list for the preferences' setDatas.
        return new ArrayList<>(pkgNames);
    }

    /**
     * 新建Fragment
     */
    public static ServiceApplicationSettingFragment newInstance() {
        // The arguments bundle is empty, and nothing in this class reads it.
        Bundle bundle = new Bundle();

        ServiceApplicationSettingFragment fragment = new ServiceApplicationSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void notifySearchResultChange(String searchKey) {
        // Hands the search text on to the result list.
        mSearchResultListPreference.notifySearchResultChange(searchKey);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // The preferences must be inflated before initPreferences looks them up by key.
        addPreferencesFromResource(R.xml.fragment_service_app_edit);
        initPreferences();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden both here and in onResume, so it does not stay open when the
        // screen is left or shown again.
        mSearchPreference.hideSoftInput();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.d(TAG, "onResume");
        mSearchPreference.hideSoftInput();
        // Each time the screen becomes visible, the list goes back to the top.
        initRecycleView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so that getHeadHeight and setHeadHeight can find the app bar.
        baseView = view;
        final RecyclerView listView = getListView();
        // Vertical scrolling is turned off only when the list is a COUIRecyclerView, and any other
        // list keeps its own layout manager.
        if (listView != null && listView instanceof COUIRecyclerView){
            listView.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    //Disable vertical scrolling
                    return false;
                }
            });
        }
        // Must come after baseView is set, because it finds the app bar through it.
        getHeadHeight();
    }

    private void getHeadHeight() {
        final int dividerHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_divider_height);
        final RecyclerView recyclerView = getListView();
        final AppBarLayout appBarLayout = (AppBarLayout)baseView.findViewById(R.id.appbar_layout);
        if (recyclerView != null){
            ViewCompat.setNestedScrollingEnabled(recyclerView, true);
            // The listener runs on every layout pass until row 0 has a view, and only then reads
            // the height and removes itself, so an empty list leaves it registered.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View firstItemView;
                    if (layoutManager == null) {
                        firstItemView  = null;
                    } else {
                        firstItemView = layoutManager.findViewByPosition(0);
                    }
                    HeightView hv = new HeightView(firstItemView);
                    if (firstItemView != null) {
                        // For example, an app bar of 180 px and a divider of 1 px give headHeight
                        // 179, while a result of 0 or less keeps the earlier value.
                        int result = appBarLayout.getMeasuredHeight() - dividerHeight;
                        if (result > 0){
                            headHeight = result;

                        }
                        Log.i(TAG, "getHeadHeight：" + appBarLayout.getMeasuredHeight() + " - " + dividerHeight + " - " + headHeight);
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }
    /**
     * When isAdd is true, row 0 grows from headHeight to the app bar's full height, and when false
     * it shrinks back. It waits for the next layout so the measured height reflects the toolbar
     * visibility change that searchViewStateChange makes right after this call.
     */
    private void setHeadHeight(final boolean isAdd) {
        final int dividerHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_divider_height);
        final RecyclerView recyclerView = getListView();
        final AppBarLayout appBarLayout = (AppBarLayout)baseView.findViewById(R.id.appbar_layout);
        if (recyclerView != null){
            ViewCompat.setNestedScrollingEnabled(recyclerView, true);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View firstItemView;
                    if (layoutManager == null) {
                        firstItemView  = null;
                    } else {
                        firstItemView = layoutManager.findViewByPosition(0);
                    }
                    COUIToolbar toolbar = getToolbar();
                    if (firstItemView != null) {
                        HeightView hv = new HeightView(firstItemView);
                        HeightView toolbarHv = new HeightView(toolbar);
                        Log.i(TAG, "setHeadHeight：" + isAdd + headHeight + " - " + appBarLayout.getMeasuredHeight() );

                        if (isAdd) {
                            // ObjectAnimator sets hv's "height" property on every frame through
                            // its setter, easing in and out over 500 ms.
                            mHeaderHeightExitAnimator = ObjectAnimator.ofInt(hv, "height", headHeight, appBarLayout.getMeasuredHeight());
                            mHeaderHeightExitAnimator.setDuration(TRANSLATE_UP_DURATION);
                            mHeaderHeightExitAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            mHeaderHeightExitAnimator.start();
                        } else {
                            // This is the reverse of the edit case, and if headHeight is still 0,
                            // row 0 shrinks to zero height.
                            mSearchHeightExitAnimator = ObjectAnimator.ofInt(hv, "height", appBarLayout.getMeasuredHeight(), headHeight);
                            mSearchHeightExitAnimator.setDuration(TRANSLATE_UP_DURATION);
                            mSearchHeightExitAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            mSearchHeightExitAnimator.start();
                        }
                        // Removed after one run, so each state change animates only once.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    @Override
    public void searchViewStateChange(int state) {
        DebugLog.d(TAG, "searchViewStateChange" + state);
        // Only the normal and edit states are handled, and any other state does nothing.
        switch (state){
            case COUISearchViewAnimate.STATE_NORMAL: {
                // Normal state shrinks the header, hides the toolbar and passes 0 to each list's
                // setViewVisibility.
                setHeadHeight(false);
                getToolbar().setVisibility(View.GONE);
                mSearchResultListPreference.setViewVisibility(0);
                mSpaceRouletteEditPreference.setViewVisibility(0);
                mExpandRecyclerPreference.setViewVisibility(0);
                break;
            }

            case COUISearchViewAnimate.STATE_EDIT:{
                // Edit state grows the header, shows the toolbar and passes 1 to each list.
                setHeadHeight(true);
                getToolbar().setVisibility(View.VISIBLE);
                mSearchResultListPreference.setViewVisibility(1);
                mSpaceRouletteEditPreference.setViewVisibility(1);
                mExpandRecyclerPreference.setViewVisibility(1);

                break;
            }
        }

    }
    @Override
    public void stateChange(boolean state, int code, String pkgName) {
        // Arrow cases do not fall through, and a code not listed here changes nothing.
        switch (code){

            // For code 1, only the edit list is told about the package.
            case SPACE_ROULETTE_OPTION_ID -> {
                Log.d(TAG, "SPACE_ROULETTE_OPTION_ID click");
                mSpaceRouletteEditPreference.notifyListChange(pkgName);
            }

            // For code 2, the edit list gets the package, and the expandable list refreshes as a
            // whole.
            case SPACE_ROULETTE_EDIT_OPTION_ID -> {
                mSpaceRouletteEditPreference.notifyListChange(pkgName);
                mExpandRecyclerPreference.notifyListChange();
            }

            // For code 0, only the expandable list is updated for the package.
            case RECYCLER_PREFERENCE_ID -> {
                mExpandRecyclerPreference.notifyListChange(pkgName);
            }

        }
    }

}
