/*
 * A RecyclerView that measures to the full height of its content whatever height its parent
 * offers, so it never has to scroll inside itself.
 */
package com.oplus.rom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NonScrollableRecyclerView extends RecyclerView {

    public NonScrollableRecyclerView(Context context) {
        super(context);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the size must fit in 30 bits;
        // Integer.MAX_VALUE >> 2 is 536870911, which fits, and AT_MOST lets RecyclerView lay out
        // every item and take their combined height.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
