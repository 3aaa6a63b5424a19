// Stand-in for the vendor animation library's EffectiveAnimationView (com.oplus.anim), a view that plays an animation
// file from the assets. No served package renders those files here: this one shows its drawable and runs the
// animation's clock (a turn of the image per second), with the start/cancel/pause/resume calls and listeners the app
// uses.
package com.oplus.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class EffectiveAnimationView extends AppCompatImageView {
    private static final long DURATION = 1000L;
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 360f);
    private String mAnimationName;

    public EffectiveAnimationView(Context context) {
        this(context, null);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> setRotation((Float) animation.getAnimatedValue()));
    }

    /** Names the animation file (in the assets) that playAnimation plays. */
    public void setAnimation(String assetName) {
        mAnimationName = assetName;
    }

    /** The length of one run of the animation, in milliseconds. */
    public long getDuration() {
        return mAnimator.getDuration();
    }

    /** How far the current run has got, from 0 to 1. */
    public float getProgress() {
        return mAnimator.getAnimatedFraction();
    }

    public int getRepeatMode() {
        return mAnimator.getRepeatMode();
    }

    public void setRepeatMode(int mode) {
        mAnimator.setRepeatMode(mode);
    }

    public int getRepeatCount() {
        return mAnimator.getRepeatCount();
    }

    public void setRepeatCount(int count) {
        mAnimator.setRepeatCount(count);
    }

    public void playAnimation() {
        mAnimator.start();
    }

    public void cancelAnimation() {
        mAnimator.cancel();
        setRotation(0f);
    }

    public void pauseAnimation() {
        mAnimator.pause();
    }

    public void resumeAnimation() {
        if (mAnimator.isPaused()) {
            mAnimator.resume();
        } else if (!mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    public boolean isAnimating() {
        return mAnimator.isRunning() && !mAnimator.isPaused();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimator.addListener(listener);
    }
}
