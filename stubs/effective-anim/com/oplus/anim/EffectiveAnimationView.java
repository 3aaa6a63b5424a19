// Stand-in for the vendor animation library's com.oplus.anim.EffectiveAnimationView (not served by any registry).
package com.oplus.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * An ImageView that plays a JSON animation asset. The timeline is real: its length comes from the asset's in and
 * out frames and frame rate ("ip", "op", "fr"), and progress, repeat, pause and listeners follow it. The vector
 * renderer is not rebuilt: the view shows its image drawable, if any.
 */
public class EffectiveAnimationView extends ImageView {
    private static final String TAG = "EffectiveAnimationView";
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);

    public EffectiveAnimationView(Context context) {
        this(context, null);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAnimator.setDuration(0);
    }

    /** Loads the asset's timeline; an asset that can't be read leaves no animation (duration 0). */
    public void setAnimation(String assetName) {
        long duration = 0;
        try (InputStream in = getContext().getAssets().open(assetName)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            double frames = json.getDouble("op") - json.optDouble("ip", 0);
            duration = Math.round(frames / json.getDouble("fr") * 1000);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "no animation in " + assetName + ": " + e);
        }
        mAnimator.setDuration(duration);
    }

    public void playAnimation() {
        mAnimator.start();
    }

    public void cancelAnimation() {
        mAnimator.cancel();
    }

    public void pauseAnimation() {
        mAnimator.pause();
    }

    public void resumeAnimation() {
        mAnimator.resume();
    }

    public boolean isAnimating() {
        return mAnimator.isRunning();
    }

    public long getDuration() {
        return mAnimator.getDuration();
    }

    public float getProgress() {
        return (float) mAnimator.getAnimatedValue();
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

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimator.addListener(listener);
    }
}
