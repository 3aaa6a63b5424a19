/*
 * Shows the stored list of roulette apps as one horizontally scrolling row whose item gestures go
 * through an ItemTouchHelper driven by SimpleItemTouchHelperCallback. Every bind rereads the list
 * from EdgePanelSettingsValueProxy, builds a fresh RecyclerViewAdapter around it and swaps the
 * touch helper. The listener from setOnItemStateChangeListener is handed to the adapter only at
 * bind time, so it must be set before binding. notifyListChange and setViewVisibility use objects
 * created during bind and throw NullPointerException if called before the first bind.
 */
package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.coui.appcompat.preference.COUIPreference;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;
import com.oplus.rom.utils.EditPanelItemAnimator;
import com.oplus.rom.utils.OnItemStateChangeListener;
import com.oplus.rom.utils.RecyclerViewAdapter;
import com.oplus.rom.utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecyclerPreference extends COUIPreference {

    private static final String TAG = "RecyclerPreference";

    private Context mContext;
    private COUIRecyclerView mRecyclerView;
    private OnItemStateChangeListener mOnItemStateChangeListener;
    private List<String> mPkgs;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private ItemTouchHelper mItemTouchHelper;

    public RecyclerPreference(Context context) {
        super(context);
        initLayout(context);
    }

    public RecyclerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public RecyclerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public RecyclerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setLayoutResource(R.layout.recycler_preference);
        mContext = context;
    }

    /**
     * Splits the slash-separated setting into package names, for example "a/b/c" gives [a, b, c],
     * and a null setting gives an empty list. The array is copied into an ArrayList so the result
     * can grow and shrink, which the fixed-size Arrays.asList view cannot.
     */
    private List<String> initSpaceRouletteApps() {
        List<String> roulettelist = new ArrayList<>();
        String roulettes = EdgePanelSettingsValueProxy.getKeySpaceRouletteApps();
        if (roulettes != null ) {
            String[] rouletteArr = roulettes.split("/");
            roulettelist = new ArrayList<>(Arrays.asList(rouletteArr));
        }
        DebugLog.d(TAG, "initSpaceRouletteApps //// arrayList = " + roulettelist + "  ////   spaceRouletteApps = " + roulettes);
        return roulettelist;
    }

    public COUIRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void notifyListChange(String pkg) {
        mRecyclerViewAdapter.setPkgListsChange(pkg);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mRecyclerView = (COUIRecyclerView) holder.findViewById(R.id.recycler_view);
        // A grid with span count 1 laid out horizontally places every item in a single row that
        // scrolls sideways.
        LinearLayoutManager manager = new GridLayoutManager(mContext, 1);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        mPkgs = initSpaceRouletteApps();
        mRecyclerViewAdapter = new RecyclerViewAdapter(mContext, mPkgs, mOnItemStateChangeListener);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mRecyclerViewAdapter);
        // Detaches the helper from the previous bind before replacing it, so the old helper stops
        // handling gestures on the view it was attached to.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setItemAnimator(new EditPanelItemAnimator());

        // This listener and the generic motion listener below both return false, so touch and
        // generic motion events still reach the recycler view's own handling and the item touch
        // helper.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mRecyclerView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                return false;
            }
        });

        // Returning true tells the framework this view wants to keep receiving the events of a
        // drag that starts; the events are only logged.
        mRecyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                DebugLog.d(TAG, "mRecyclerView.setOnDragListener");
                return true;
            }
        });
    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener listener) {
        mOnItemStateChangeListener = listener;
    }

    /**
     * Status 0 hides the row (GONE) and 1 shows it; any other value leaves visibility unchanged.
     */
    public void setViewVisibility(int status) {
        switch (status) {
            case 0:
                mRecyclerView.setVisibility(View.GONE);
                break;
            case 1:
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
