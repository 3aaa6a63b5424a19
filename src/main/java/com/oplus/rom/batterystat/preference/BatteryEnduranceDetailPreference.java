/*
 * Shows a list of power-saving records as a vertical list inside a single preference row. The
 * caller passes records to setData, which copies them into one adapter that the preference owns
 * for its whole life. Each onBindViewHolder attaches that same adapter to the RecyclerView in the
 * freshly bound layout. Each row shows the record's type name and its minutes, and takes one of
 * four backgrounds in turn.
 */
package com.oplus.rom.batterystat.preference;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.rom.R;
import com.oplus.rom.batterystat.PowerSavingManager;
import com.oplus.rom.batterystat.PowerSavingRecord;

import java.util.ArrayList;
import java.util.List;

public class BatteryEnduranceDetailPreference extends Preference {
    private static final String TAG = "BatteryLevelViewPreference";

    /**
     * Kept so that the inner adapter can reach resources and inflate rows through
     * getPreferenceContext.
     */
    private Context              mContext;
    private COUIRecyclerView     mRecyclerView;
    private MyAdapter            mAdapter;

    /**
     * Static accessor that the inner adapter uses to read the outer preference's context.
     */
    public static Context getPreferenceContext(BatteryEnduranceDetailPreference preference){
        return preference.mContext;
    }

    /**
     * Each shorter constructor chains down to the four-argument one and then assigns the same
     * context again.
     */
    public BatteryEnduranceDetailPreference(Context context){
        this(context,null);
        mContext = context;
    }

    public BatteryEnduranceDetailPreference( Context context, AttributeSet attrs){
        this(context,attrs,0);
        mContext = context;
    }

    public BatteryEnduranceDetailPreference( Context context, AttributeSet attrs, int defStyleAttr){
        this(context, attrs, defStyleAttr, 0);
        mContext = context;
    }

    /**
     * The adapter is created here rather than on bind, so data given to setData before the first
     * bind is kept and survives later rebinds.
     */
    public BatteryEnduranceDetailPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.battery_save_stat_detail_layout);
        mAdapter = new MyAdapter();
        mContext = context;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The list view is looked up on every bind because the bound row view can be a different
        // instance each time.
        mRecyclerView = (COUIRecyclerView) holder.itemView.findViewById(R.id.save_stat_detail_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Binding can run many times on the same view, so the spacing decoration is added only
        // when none is present; otherwise the gaps would add up on each rebind.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.battery_save_stat_detail_decoration)));
        }
    }

    /**
     * The list must be non-null, since forEach is called on it directly. The adapter stores a
     * copy, so later changes to the caller's list show only after another setData call.
     */
    public void setData(List<PowerSavingRecord> powerSavingRecords){
        mAdapter.setData(powerSavingRecords);
        powerSavingRecords.forEach(powerSavingRecord -> Log.d("jdoe","powerSavingRecord = "+ powerSavingRecord));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Caches the three views of one row so that onBindViewHolder does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView   type;
        TextView   value;
        View icon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.save_stat_type);
            value = itemView.findViewById(R.id.save_stat_value);
            icon = itemView.findViewById(R.id.save_stat_icon);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        /**
         * Row backgrounds cycle by position modulo 4; for example, position 5 gives index 1, the
         * second drawable.
         */
        private static int[] sBackground = new int[]{
                R.drawable.power_save_stat_item_background_1,
                R.drawable.power_save_stat_item_background_2,
                R.drawable.power_save_stat_item_background_3,
                R.drawable.power_save_stat_item_background_4,
        };

        /**
         * Starts empty, so getItemCount returns 0 until setData is called.
         */
        private List<PowerSavingRecord> mList = new ArrayList<>();

        private MyAdapter() {}

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PowerSavingRecord powerSavingRecord = mList.get(position);
            // PowerSavingManager.getTypeName maps the record type to a string resource, which is
            // resolved through the preference's context.
            holder.type.setText(getPreferenceContext(BatteryEnduranceDetailPreference.this).getString(PowerSavingManager.getTypeName(powerSavingRecord.getType())));
            // Uses the same minutes-only format as the total view. Newlines become spaces so that
            // the value reads on one line in the row.
            holder.value.setText(getPreferenceContext(BatteryEnduranceDetailPreference.this).getString(R.string.power_save_stat_total_text2,powerSavingRecord.getMin()).replace("\n"," "));
            holder.icon.setBackgroundResource(sBackground[position%4]);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the parent for layout params but does not attach, because the
            // RecyclerView attaches rows itself.
            View itemView = LayoutInflater.from(getPreferenceContext(BatteryEnduranceDetailPreference.this)).inflate(R.layout.battery_save_stat_detail_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        public void setData(List<PowerSavingRecord> powerSavingRecords) {
            // Copies the list so that the adapter's contents change only through this method.
            mList = new ArrayList<>(powerSavingRecords);
        }
    }

    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration{
        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight){
            this.verticalSpaceHeight = verticalSpaceHeight;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state){
            // Only the last item gets no bottom gap. With 3 items, positions 0 and 1 get
            // verticalSpaceHeight below them and position 2 gets none.
            if(parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1){
                outRect.bottom = verticalSpaceHeight;
            }
        }
    }

}
