package com.oplus.vfxsdk.naive.coe.engine;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

/**
 * How to create a texture: from an asset path or a bitmap, flipped or not, with its wrap and
 * filter modes and the kind of image. Kept under its name because native code reads it.
 */
@Keep
public class TexCreateInfo {
    public enum WrapMode {
        REPEAT
    }

    public enum FilterMode {
        NEAREST
    }

    public enum ImageType {
        TEXTURE_2D,
        /**
         * An external (SurfaceTexture) image.
         */
        TEXTURE_EXTERNAL
    }

    private String mTexturePath;
    private boolean mFlipY;
    private WrapMode mWrapMode = WrapMode.REPEAT;
    private FilterMode mFilterMode = FilterMode.NEAREST;
    private Bitmap mBitmap;
    private ImageType mImageType = ImageType.TEXTURE_2D;

    public void setTexturePath(String texturePath) {
        mTexturePath = texturePath;
    }

    public void setFlipY(boolean flipY) {
        mFlipY = flipY;
    }

    public void setWrapMode(WrapMode wrapMode) {
        mWrapMode = wrapMode;
    }

    public void setFilterMode(FilterMode filterMode) {
        mFilterMode = filterMode;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setImageType(ImageType imageType) {
        mImageType = imageType;
    }
}
