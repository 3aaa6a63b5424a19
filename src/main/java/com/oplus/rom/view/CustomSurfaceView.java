package com.oplus.rom.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays a video from the app assets on this view's surface; asset lookups use mContext, which a
 * caller may pass apart from the view's own context.
 */
public class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Context mContext;
    SurfaceHolder holder;
    MediaPlayer mediaPlayer;
    private String videoPath;
    private SurfaceHolder surfaceHolder;

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, Context mContext) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = mContext;
    }
    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, Context mContext) {
        super(context, attrs, defStyleAttr);
        this.mContext = mContext;
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, Context mContext) {
        super(context, attrs);
        this.mContext = mContext;
    }

    public CustomSurfaceView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * Before surfaceCreated has made the player, only the path is kept, and surfaceCreated loads
     * it.
     */
    public void setVideo(String videoPath) {
        this.videoPath = videoPath;
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        if (mediaPlayer == null) {
            return;
        }
        // openFd needs an uncompressed asset entry; offset and length select the video within the
        // package file, so both must be passed on. The player does not need the caller's
        // descriptor once setDataSource returns, so it is closed after prepare.
        try (AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd(this.videoPath)) {
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startVideo() {
        mediaPlayer.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(holder);
        if (videoPath != null) {
            setVideo(videoPath);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Fills the view while keeping the aspect ratio, cropping whatever overflows.
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A later surfaceCreated builds a new player and loads the video again.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
