// Stand-in for the alpha-video renderer: the GL program that takes the decoder's frames from an external
// texture and draws each one with the alpha mask packed beside its colour. It can't be had here. It draws
// nothing: it counts the frames it is asked to draw and hands out no video surface, so the player above it
// plays the asset's sound alone and its start and end callbacks still run.
package com.oplus.rom.utils.player;

import android.opengl.GLSurfaceView;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class AlphaVideoRenderer implements GLSurfaceView.Renderer {

    /** Told of the surface the decoder is to write its frames to, once GL has made one. */
    public interface SurfaceListener {
        void onSurfaceReady(Surface surface);
    }

    private SurfaceListener mSurfaceListener;
    private int mFramesDrawn;

    public void setSurfaceListener(SurfaceListener listener) {
        mSurfaceListener = listener;
    }

    public int getFramesDrawn() {
        return mFramesDrawn;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // the real renderer makes its external texture here and hands its Surface to mSurfaceListener
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        mFramesDrawn++;
    }
}
