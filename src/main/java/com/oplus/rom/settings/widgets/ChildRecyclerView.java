/*
 * RecyclerView that asks its parent not to intercept touch events before dispatching each one, so
 * gestures that start inside it stay with it instead of being taken by a scrolling parent.
 */
package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;

public class ChildRecyclerView extends COUIRecyclerView {
    public ChildRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Renewed on every event because ViewGroup clears the disallow flag when a new gesture
        // begins with ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(motionEvent);
    }
}
