/*
 * Tests of the planner's effect through COEEffectViewHelper, through COEEngine and through a bare
 * Animator. With the Choreographer paused, frames come only when advance moves the main looper, so
 * each value can be read partway through. The helper test checks the fade in, the fade out, the
 * removal of the view and the callback. The engine test reads uniforms from the renderer after a
 * trigger, and the last test checks that a seek made while paused is where playback resumes.
 */
package com.oplus.vfxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.oplus.rom.aiplanner.anim.COEEffectViewHelper;
import com.oplus.vfxsdk.common.Animator;
import com.oplus.vfxsdk.common.COEData;
import com.oplus.vfxsdk.common.UniformValue;
import com.oplus.vfxsdk.naive.COEEngine;
import com.oplus.vfxsdk.naive.coe.engine.RenderPass;
import com.oplus.vfxsdk.naive.coe.engine.StandInRenderer;
import com.oplus.vfxsdk.naive.coe.model.COEOptions;
import com.oplus.vfxsdk.rsview.COERuntimeShaderView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The AI planner's effect (assets/aiplanner.coz) through the effect view and through the engine. */
@RunWith(RobolectricTestRunner.class)
public class COEEffectTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Moves the clock frame by frame. */
    private static void advance(long millis) {
        // Steps of 16 ms, about one frame each: advance(300) runs t = 0, 16, …, 288, which is 19
        // steps or 304 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Reads the current uAlpha value from the view's animator, and the cast expects a Float.
     */
    private static float alpha(COERuntimeShaderView view) {
        return (Float) view.getAnimator().getUniformData("uAlpha").getValues();
    }

    @Test
    public void helperFadesTheEffectInAndOutThenRemovesItAndCallsBack() throws Exception {
        // frames come only as the clock moves, so the fade can be watched on its way
        ShadowChoreographer.setPaused(true);
        FrameLayout root = new FrameLayout(context);
        AtomicBoolean done = new AtomicBoolean();
        new COEEffectViewHelper(context).startAnim(root, () -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        // The helper adds its effect view as the root's first child.
        COERuntimeShaderView view = (COERuntimeShaderView) root.getChildAt(0);
        assertEquals(0f, alpha(view), 0f);

        advance(300);
        float halfway = alpha(view);
        assertTrue("fading in: " + halfway, halfway > 0f && halfway < 1f);
        // faded in after 600 ms; the fade out waits 200 ms more
        advance(450);
        // About 760 ms have passed by now, which is past the 600 ms fade in but before the fade
        // out starts.
        assertEquals(1f, alpha(view), 0f);
        assertFalse(done.get());

        // Another 1008 ms finishes the fade out, after which the callback has run and the view is
        // gone.
        advance(1000);
        assertEquals(0f, alpha(view), 0f);
        assertTrue(done.get());
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void engineHandsTheStatesUniformsToTheRenderer() throws Exception {
        COEEngine engine = new COEEngine(context, new COEOptions());
        engine.load("aiplanner.coz", true, false);
        assertTrue(engine.isPlaying());
        RenderPass pass = engine.getRenderer().getPass(0);

        // One second after the "entryE" trigger, the pass's uAlpha is 1 and uColor has four
        // values.
        engine.onTrigger("entryE", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Object[] alpha = StandInRenderer.getUniform(engine.getEngine(), pass.getNativeHandle(), "uAlpha");
        assertEquals(1f, (Float) alpha[0], 1e-4f);
        Object[] color = StandInRenderer.getUniform(engine.getEngine(), pass.getNativeHandle(), "uColor");
        assertEquals(4, color.length);

        // Destroying the engine stops playback.
        engine.onDestroy();
        assertFalse(engine.isPlaying());
    }

    @Test
    public void aSeekWhilePausedIsWhereTheAnimationResumes() {
        ShadowChoreographer.setPaused(true);
        // the clock well past the animation's length, as on a device
        advance(2000);
        float[] value = new float[1];
        Animator animator = new Animator(new COEData.Anim(Animator.AnimMode.ONCE, new UniformValue[] {
                new UniformValue("u", "float", new Object[] {1f}, 0, 1000L, new Float[] {0f, 0f, 1f, 1f})}),
                name -> 0f, (name, v) -> {
                    value[0] = (Float) v;
                    return Unit.INSTANCE;
                });
        animator.play();
        // About 304 ms of play, then 500 ms while paused. The seek sets the value to 0.8, and 48
        // ms (three steps) after play resumes it must sit just above 0.8, so neither the time
        // spent paused nor the 2000 ms before play moves it further.
        advance(300);
        animator.pause();
        advance(500);
        animator.seekTo(0.8f);
        assertEquals(0.8f, value[0], 0.01f);
        animator.play();
        advance(48);
        assertTrue("resumed at " + value[0], value[0] > 0.8f && value[0] < 0.9f);
    }
}
