// Stand-in for the COUI UI library's COUIPageIndicator: a row of dots, one per page, the current page's dot filled
// and following the pager's scroll; a tap on a dot is reported with its page.
package com.coui.appcompat.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one 6 dp dot per page, 8 dp apart and centred, then a dot in a fixed colour at the current
 * page, moved along by the scroll offset; the pager's callbacks must be passed to onPageScrolled
 * and onPageSelected. On release, the touch x is turned into a dot slot and sent to the listener.
 */
public class COUIPageIndicator extends View {
    public interface OnDotClickListener {
        void onClick(int position);
    }

    private static final int DOT_COLOR = 0x33000000;
    private static final int CURRENT_COLOR = 0xFF2D7CF6;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotSize;
    private final float mDotSpacing;
    private int mDotsCount;
    private int mCurrent;
    private float mOffset;
    private OnDotClickListener mOnDotClickListener;

    public COUIPageIndicator(Context context) {
        this(context, null);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = 6 * density;
        mDotSpacing = 8 * density;
    }

    public void setDotsCount(int count) {
        mDotsCount = Math.max(0, count);
        mCurrent = Math.min(mCurrent, Math.max(0, mDotsCount - 1));
        requestLayout();
        invalidate();
    }

    public void setOnDotClickListener(OnDotClickListener listener) {
        mOnDotClickListener = listener;
    }

    public void onPageSelected(int position) {
        mCurrent = position;
        mOffset = 0f;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrent = position;
        mOffset = positionOffset;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        invalidate();
    }

    private float rowWidth() {
        return mDotsCount == 0 ? 0 : mDotsCount * mDotSize + (mDotsCount - 1) * mDotSpacing;
    }

    private float dotLeft(int index) {
        return (getWidth() - rowWidth()) / 2 + index * (mDotSize + mDotSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mDotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float radius = mDotSize / 2;
        mPaint.setColor(DOT_COLOR);
        for (int i = 0; i < mDotsCount; i++) {
            canvas.drawCircle(dotLeft(i) + radius, cy, radius, mPaint);
        }
        if (mDotsCount > 0) {
            mPaint.setColor(CURRENT_COLOR);
            float cx = dotLeft(mCurrent) + radius + mOffset * (mDotSize + mDotSpacing);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDotsCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            int index = (int) ((event.getX() - dotLeft(0) + mDotSpacing / 2) / (mDotSize + mDotSpacing));
            if (index >= 0 && index < mDotsCount && mOnDotClickListener != null) {
                mOnDotClickListener.onClick(index);
            }
        }
        return true;
    }
}
