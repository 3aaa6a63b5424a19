/*
 * A COUIScrollView that claims each touch gesture for itself so that ancestor views do not take
 * over its scrolling. On every dispatched event it asks its parent to stop intercepting, then
 * handles the event as usual.
 */
package com.oplus.rom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coui.appcompat.scrollview.COUIScrollView;

public class ChildScrollView extends COUIScrollView {
    public ChildScrollView(@NonNull Context context) {
        super(context);
    }

    public ChildScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ViewGroup clears the disallow flag on each ACTION_DOWN, so the request is repeated for
        // every event, and it is made before super so it is in place before this view handles the
        // event; the request is passed on up through each ancestor.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
