package com.oplus.vfxsdk.naive.coe.engine;

import android.opengl.GLES20;

import androidx.annotation.Keep;

import java.nio.ByteBuffer;

/**
 * One draw of an effect: a native render object made from a vertex and a fragment shader (file
 * paths, or the shader sources themselves when rawData is true), drawn in sort order, optionally
 * on a mesh of its own. Kept under its name because native code reads it.
 */
@Keep
public class RenderPass extends NativeObject {
    private final int mSortingOrder;
    private boolean mBlend;
    private int mBlendSrcFactor = GLES20.GL_SRC_ALPHA;
    private int mBlendDstFactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;

    public RenderPass(long engineHandle, String vertexFilePath, String fragmentFilePath, int sortingOrder,
                      boolean rawData) {
        this(engineHandle, vertexFilePath, fragmentFilePath, sortingOrder, rawData, null);
    }

    public RenderPass(long engineHandle, String vertexFilePath, String fragmentFilePath, int sortingOrder,
                      boolean rawData, ByteBuffer mesh) {
        super(NativeEngine.createRenderObject(engineHandle, vertexFilePath, fragmentFilePath, sortingOrder,
                rawData, mesh));
        mEngineHandle = engineHandle;
        mSortingOrder = sortingOrder;
    }

    public void enableBlend(boolean enable) {
        mBlend = enable;
        NativeEngine.enableBlend(mEngineHandle, this, enable, mBlendSrcFactor, mBlendDstFactor);
    }

    public void setBlendSrcFactor(int factor) {
        mBlendSrcFactor = factor;
        enableBlend(mBlend);
    }

    public void setBlendDstFactor(int factor) {
        mBlendDstFactor = factor;
        enableBlend(mBlend);
    }

    /**
     * Places the pass's layer among the engine's layers; within the layer the pass keeps its sort
     * order.
     */
    public void setLayerSortingOrder(int layerOrder) {
        NativeEngine.setSortingOrder(mEngineHandle, this, layerOrder, mSortingOrder);
    }

    public void enable(boolean enable) {
        NativeEngine.enableRenderObject(mEngineHandle, this, enable);
    }

    /**
     * Releases the native render object; the pass draws nothing afterwards.
     */
    public void detachEngineHandle() {
        NativeEngine.releaseRenderObject(mEngineHandle, mNativeHandle);
        mNativeHandle = 0L;
        mEngineHandle = 0L;
    }
}
