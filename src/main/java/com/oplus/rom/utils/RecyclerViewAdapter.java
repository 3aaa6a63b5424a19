/*
 * Shows five app slots in a list, with each slot's icon and label looked up through PackageUtil
 * from a list of package names. Slots holding "-1" show an empty image and have no label or delete
 * button. The adapter keeps the list reference it was given and changes it in place, so the caller
 * sees every edit. Binding pads the list with "-1" up to five entries, and the delete button
 * removes an entry and tells the listener. setPkgListsChange fills the first "-1" slot, and
 * ItemTouchHelper drags reorder entries through onItemMove.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coloros.commons.utils.LogUtils;
import com.coui.appcompat.imageview.COUIRoundImageView;
import com.oplus.rom.ailoop.R;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder>
        implements ItemTouchHelperAdapter {
    private static final String TAG = "RecyclerViewAdapter";
    /**
     * Package names in display order; the value "-1" marks an empty slot.
     */
    private List<String> mPkgLists;
    private Context mContext;
    private OnItemStateChangeListener mOnItemStateChangeListener;

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_item_recommend_layout, parent, false);

        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        Log.d(TAG, "mPkgLists = " + mPkgLists);
        TextView title = holder.mItemView.findViewById(R.id.app_name);
        // Padding has to run before get(position), because getItemCount always reports five rows
        // even when fewer names were supplied.
        checkListSize(mPkgLists);
        COUIRoundImageView mMoreImg =
                (COUIRoundImageView) holder.mItemView.findViewById(R.id.app_icon);
        final String pkg = mPkgLists.get(position);
        if (pkg.equals("-1")) {
            mMoreImg.setImageDrawable(
                    mContext.getDrawable(R.drawable.coloros_ep_empty));
            holder.mItemView.findViewById(R.id.app_name)
                    .setVisibility(View.GONE);
            holder.mItemView.findViewById(R.id.img_delete).setVisibility(View.GONE);
        } else {
            mMoreImg.setImageDrawable(PackageUtil.getAppIcon(mContext, mPkgLists.get(position)));
            title.setText(PackageUtil.getAppLabel(mContext, mPkgLists.get(position)));
            title.setVisibility(View.VISIBLE);
            ImageView delete = holder.mItemView.findViewById(R.id.img_delete);
            delete.setVisibility(View.VISIBLE);
            // Captures pkg rather than the position, so the removal still finds the right entry
            // after the list has been reordered.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemStateChangeListener.stateChange(false, 0, pkg);
                    // Removes by value, which drops the first equal entry. For example, deleting b
                    // from [a,b,c,-1,-1] leaves four entries, and the refresh rebinds and pads the
                    // list back to [a,c,-1,-1,-1].
                    mPkgLists.remove(pkg);
                    notifyDataSetChanged();
                }
            });

        }

    }

    public RecyclerViewAdapter(Context context,
                               List<String> pkgs,
                               OnItemStateChangeListener onItemStateChangeListener) {
        this.mContext = context;
        this.mPkgLists = pkgs;
        Log.d(TAG, " 111111111111111 pkgs = " + pkgs);
        this.mOnItemStateChangeListener = onItemStateChangeListener;
    }

    // Pads the list with "-1" placeholders until it holds at least five entries
    private void checkListSize(List<String> list) {
        if (list.size() < 5) {
            // A list holding only one empty string counts as empty, so [""] becomes five "-1"
            // entries instead of "" plus four placeholders.
            if (mPkgLists.size() == 1 && "".equals(mPkgLists.get(0))) {
                mPkgLists.clear();
            }
            mPkgLists.add("-1");
            // Adds one placeholder per call until the size reaches five; a list of two names takes
            // three more calls.
            checkListSize(mPkgLists);
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at five rows, so entries past index 4 are never shown.
        return 5;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes by index and redraws everything; the next bind pads the list again.
        mPkgLists.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Example: moving from 1 to 3 removes index 1, then inserts at index 3.
        String prev = mPkgLists.remove(fromPosition);
        mPkgLists.add(toPosition, prev);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Holds the inflated root view so binding can look up child views. The selection and clear
     * hooks do nothing.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {

        View mItemView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mItemView = itemView;
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {
        }
    }

    /**
     * Replaces the first "-1" with pkgName, so [a,-1,-1,-1,-1] given x becomes [a,x,-1,-1,-1]. If
     * no placeholder is left, the list is unchanged but is still redrawn.
     */
    public void setPkgListsChange(String pkgName) {
        for (int i = 0; i < mPkgLists.size(); i++) {
            if (mPkgLists.get(i).equals("-1")) {
                mPkgLists.remove(i);
                mPkgLists.add(i, pkgName);
                break;
            }
        }

        LogUtils.d(TAG, "Checked package list = " + mPkgLists);
        notifyDataSetChanged();
    }
}
