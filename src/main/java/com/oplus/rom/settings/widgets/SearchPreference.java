/*
 * Hosts an animated COUI search field as a preference and relays its activity to two outside
 * listeners. Tapping the field animates it into edit state, and the functional button animates it
 * back to normal. Each state change adjusts the field's top margin and is reported to the
 * SearchViewStateChangeListener, while every text change is passed as a query to the
 * SearchResultChangeListener. Both listeners are used without null checks, so
 * setSearchViewStateChangeListener must run before the user interacts with the bound field.
 */
package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.preference.PreferenceViewHolder;

import com.coloros.commons.utils.LogUtils;
import com.coui.appcompat.preference.COUIPreference;
import com.coui.appcompat.searchview.COUISearchViewAnimate;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.utils.SearchResultChangeListener;
import com.oplus.rom.utils.SearchViewStateChangeListener;

import java.lang.reflect.Field;
import java.util.List;

public class SearchPreference extends COUIPreference {

    private static final String TAG = "SearchPreference";

    private Context mContext;
    private COUISearchViewAnimate mSearchView;
    private SearchViewStateChangeListener mSearchViewStateChangeListener;
    private SearchResultChangeListener mSearchResultChangeListener;
    private SearchAutoComplete mSearchSrcTextView;
    private List<String> mResultPkgLists;

    public SearchPreference(Context context) {
        super(context);
        initLayout(context);
    }

    public SearchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SearchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public SearchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setLayoutResource(R.layout.search_preference);
        mContext = context;
    }

    /**
     * Drops focus from the outer view and the inner text field, makes both unfocusable and sends
     * onWindowFocusChanged(false) to the search view. Nothing in this class sets them focusable
     * again, so the text field stays unfocusable after this runs.
     */
    private void setSearchAutoCompleteUnFocus() {
        if (mSearchView != null) {
            mSearchView.clearFocus();
            mSearchView.setFocusable(false);
            mSearchView.onWindowFocusChanged(false);
            // Also make the inner text field unfocusable
            SearchAutoComplete autoComplete = getSearchAutoComplete();
            if (autoComplete != null) {
                autoComplete.clearFocus();
                autoComplete.setFocusable(false);
                autoComplete.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Reads the private mSearchSrcTextView field declared on androidx SearchView by reflection
     * from mSearchView. A non-null result is cached and returned on every later call without
     * repeating the lookup. Any failure, such as a missing field or an object of the wrong type,
     * is printed and yields null.
     */
    public SearchAutoComplete getSearchAutoComplete() {
        if (mSearchSrcTextView != null) return mSearchSrcTextView;
        try {
            Field autoComplete;
            autoComplete = SearchView.class.getDeclaredField("mSearchSrcTextView");
            autoComplete.setAccessible(true);
            mSearchSrcTextView = (SearchAutoComplete) autoComplete.get(mSearchView);
            return mSearchSrcTextView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing before the first bind; otherwise it removes focus first and then asks the
     * search view to close the soft keyboard.
     */
    public void hideSoftInput() {
        if (mSearchView != null) {
            setSearchAutoCompleteUnFocus();
            mSearchView.openSoftInput(false);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        mSearchView = (COUISearchViewAnimate) holder.findViewById(R.id.search_view);
        // The hint and listeners are set again on every bind, against whichever search view the
        // holder now supplies.
        mSearchView.setQueryHint(mContext.getString(R.string.search_service_application));

        mSearchView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getSearchViewOf(SearchPreference.this).changeStateWithAnimation(COUISearchViewAnimate.STATE_EDIT);
                Log.d(TAG, "mSearchView onClick");
            }
        });
        mSearchView.getFunctionalButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getSearchViewOf(SearchPreference.this).changeStateWithAnimation(COUISearchViewAnimate.STATE_NORMAL);
                Log.d(TAG, "mSearchView onClick");
            }
        });

        mSearchView.addOnStateChangeListener(new COUISearchViewAnimate.OnStateChangeListener() {
            @Override
            public void onStateChange(int currentState, int nextState) {
                // The cast requires the search view's parent to be a LinearLayout; otherwise a
                // ClassCastException is thrown on the first state change.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getSearchViewOf(
                        SearchPreference.this).getLayoutParams();
                // The margin is chosen from currentState, not nextState: STATE_NORMAL gets the
                // search_top_height dimension and every other state gets 0.
                if (currentState == COUISearchViewAnimate.STATE_NORMAL) {
                    layoutParams.topMargin = getContextOf(SearchPreference.this).getResources()
                            .getDimensionPixelSize(R.dimen.search_top_height);
                } else {
                    layoutParams.topMargin = 0;
                }
                getSearchViewOf(SearchPreference.this).setLayoutParams(layoutParams);
                getStateListenerOf(SearchPreference.this).searchViewStateChange(currentState);
            }
        });
        // Submit returns false so the widget keeps its default submit handling. Each text change,
        // including clearing the field, is reported as a query and marked handled.
        mSearchView.getSearchView().setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        Log.d(TAG, "s = " + s);
                        applyFilterOf(SearchPreference.this, s);
                        return true;
                    }
                });
    }

    public void setSearchViewStateChangeListener(
            SearchViewStateChangeListener searchViewStateChangeListener,
            SearchResultChangeListener searchResultChangeListener) {
        mSearchViewStateChangeListener = searchViewStateChangeListener;
        mSearchResultChangeListener = searchResultChangeListener;
    }

    /**
     * The anonymous listeners above reach this instance's fields through these static accessors
     * and applyFilterOf instead of directly.
     */
    public static Context getContextOf(SearchPreference preference) {
        return preference.mContext;
    }

    public static COUISearchViewAnimate getSearchViewOf(SearchPreference preference) {
        return preference.mSearchView;
    }

    public static SearchViewStateChangeListener getStateListenerOf(SearchPreference preference) {
        return preference.mSearchViewStateChangeListener;
    }

    public static void applyFilterOf(SearchPreference preference, String query) {
        preference.filterApp(query);
    }

    private void filterApp(String query) {
        LogUtils.d(TAG, "filterApp filter: " + query);
        mSearchResultChangeListener.notifySearchResultChange(query);
    }
}
