// Stand-in for the COUI UI library's COUIRecyclerView (a COUI class in the androidx package): a RecyclerView that can
// ignore a second finger's touch, let a touch through to its rows while it is still flinging, and switch over-scroll
// off.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class COUIRecyclerView extends RecyclerView {
    private boolean mEnablePointerDownAction = true;
    private boolean mDispatchEventWhileScrolling;

    public COUIRecyclerView(Context context) {
        super(context);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With false, a second finger that goes down while one is already down is ignored. */
    public void setEnablePointerDownAction(boolean enable) {
        mEnablePointerDownAction = enable;
    }

    /** With true, a touch that lands while the list still flings stops it and goes on to the row under it. */
    public void setDispatchEventWhileScrolling(boolean dispatch) {
        mDispatchEventWhileScrolling = dispatch;
    }

    public void setOverScrollEnable(boolean enable) {
        setOverScrollMode(enable ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mEnablePointerDownAction && ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mDispatchEventWhileScrolling && e.getActionMasked() == MotionEvent.ACTION_DOWN
                && getScrollState() == SCROLL_STATE_SETTLING) {
            stopScroll();
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
