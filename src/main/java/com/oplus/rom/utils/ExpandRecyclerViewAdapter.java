/*
 * Adapter for the app picker grid. Which list is shown, all packages or search results, is fixed
 * by the constructor flag. The picked entries come from one string of the space roulette setting,
 * split on '/', and are read again on every customNotifyDataSetChanged, so the dimmed marks follow
 * changes to the ring. Binding a row chooses the name, icon, dimming and click reaction from the
 * entry and that picked list.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.rom.ailoop.R;

import java.util.Arrays;
import java.util.List;

/**
 * Grid of the apps that can take a share: all of them, or only the search results. An app already in the space
 * roulette is dimmed and can't be picked again; a tap on any other reports it as picked (code 1, or 2 for a search
 * result).
 */
public class ExpandRecyclerViewAdapter extends RecyclerView.Adapter<ExpandRecyclerViewAdapter.ViewHolder> {
    private static final String SIDE_BAR_PACKAGE = "com.coloros.smartsidebar";
    /**
     * Entries may start with this prefix. It is stripped before name and icon lookup, but the full
     * entry is what gets compared with the picked list and the sidebar package.
     */
    private static final String HIDDEN_APP_PREFIX = "999#";
    private static final float PICKED_ALPHA = 0.3f;
    private static final int CODE_OPTION = 1;
    private static final int CODE_SEARCH_RESULT = 2;

    private final Context mContext;
    private List<String> mAllPackages;
    private final List<String> mResults;
    private final OnItemStateChangeListener mOnItemStateChangeListener;
    private final boolean mIsSearchResult;
    private List<String> mPickedPackages;

    public ExpandRecyclerViewAdapter(Context context, List<String> all, OnItemStateChangeListener listener) {
        // No results and search mode off, so this form always shows the full list.
        this(context, all, null, listener, false);
    }

    public ExpandRecyclerViewAdapter(Context context, List<String> all, List<String> results,
                                     OnItemStateChangeListener listener, boolean isSearchResult) {
        mContext = context;
        mAllPackages = all;
        mResults = results;
        mOnItemStateChangeListener = listener;
        mIsSearchResult = isSearchResult;
        // Read here so the first bind already knows which apps are picked.
        readPickedPackages();
    }

    private List<String> shownPackages() {
        return mIsSearchResult ? mResults : mAllPackages;
    }

    private void readPickedPackages() {
        // E.g. a setting value "a/b" gives the list [a, b]; Arrays.asList returns a fixed-size
        // list.
        mPickedPackages = Arrays.asList(EdgePanelSettingsValueProxy.getKeySpaceRouletteApps().split("/"));
    }

    public void setData(List<String> all) {
        // Only the full list is replaced; the search results given at construction stay as they
        // were.
        mAllPackages = all;
        customNotifyDataSetChanged();
    }

    /**
     * The ring changed (an app was taken out or put in): the picked marks are read again.
     */
    public void setPkgListsChange(String pkgName) {
        // Rereads the picked list and rebinds every row.
        customNotifyDataSetChanged();
    }

    public void customNotifyDataSetChanged() {
        readPickedPackages();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_recommend_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String pkg = shownPackages().get(position);
        boolean isHiddenApp = pkg.startsWith(HIDDEN_APP_PREFIX);
        // E.g. "999#com.x" gives the package com.x and marks the entry as hidden.
        String packageName = pkg.replace(HIDDEN_APP_PREFIX, "");
        // The sidebar package gets a fixed title string instead of a looked-up app name.
        holder.mName.setText(SIDE_BAR_PACKAGE.equals(pkg)
                ? mContext.getString(R.string.coloros_ep_settings_transfer_dock_function_title)
                : EdgePanelUtils.getAppName(mContext, packageName, isHiddenApp));
        holder.mIcon.setImageDrawable(PackageUtil.getAppIcon(mContext, packageName));
        // This grid never shows the delete icon.
        holder.mDelete.setVisibility(View.GONE);
        boolean picked = mPickedPackages.contains(pkg);
        holder.itemView.setAlpha(picked ? PICKED_ALPHA : 1f);
        // Setting null when the app is picked or there is no listener also clears a listener left
        // on a recycled row by an earlier bind.
        holder.itemView.setOnClickListener(picked || mOnItemStateChangeListener == null ? null : v -> {
            mOnItemStateChangeListener.stateChange(true, mIsSearchResult ? CODE_SEARCH_RESULT : CODE_OPTION, pkg);
            // Rereads the ring afterwards, so the tapped app shows dimmed once the listener has
            // added it.
            customNotifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        List<String> shown = shownPackages();
        // A null list, such as search mode with no results, gives an empty grid.
        return shown == null ? 0 : shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIcon;
        final TextView mName;
        final View mDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.app_icon);
            mName = itemView.findViewById(R.id.app_name);
            mDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
