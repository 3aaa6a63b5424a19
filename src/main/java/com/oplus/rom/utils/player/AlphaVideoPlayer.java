package com.oplus.rom.utils.player;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.IOException;

/**
 * Plays an asset video whose frames carry an alpha mask: the decoder plays its sound and writes its
 * frames to the renderer set on the given GLSurfaceView, whose EGL config the caller has chosen. The
 * listener hears when playback starts and when it ends, at the end of the video or on stopSound.
 */
public class AlphaVideoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = "AlphaVideoPlayer";

    private final IPlayerListener mListener;
    private final AlphaVideoRenderer mRenderer = new AlphaVideoRenderer();
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private boolean mPlaying;
    private volatile boolean mReleased;

    public AlphaVideoPlayer(String assetFileName, GLSurfaceView surfaceView, IPlayerListener listener) {
        mListener = listener;
        surfaceView.setEGLContextClientVersion(2);
        mRenderer.setSurfaceListener(surface -> {
            if (!mReleased) {
                mMediaPlayer.setSurface(surface);
            }
        });
        surfaceView.setRenderer(mRenderer);
        try (AssetFileDescriptor fd = surfaceView.getContext().getAssets().openFd(assetFileName)) {
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // nothing to play: the video counts as ended before it began
            Log.e(TAG, "cannot play " + assetFileName, e);
            mReleased = true;
            mMediaPlayer.release();
            listener.onPlayFinish();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        mPlaying = true;
        mListener.onPlayStart();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
    }

    /** Stops the sound and the video; a video still playing ends here. */
    public void stopSound() {
        if (mPlaying) {
            mMediaPlayer.stop();
        }
        finish();
    }

    private void finish() {
        boolean wasPlaying = mPlaying;
        mPlaying = false;
        mReleased = true;
        mMediaPlayer.release();
        if (wasPlaying) {
            mListener.onPlayFinish();
        }
    }
}
