/*
 * Exposes a native rendering engine to Java as static calls on long handles. create returns an
 * engine handle, and that handle is the first argument of every other call; some calls also take
 * render-object, texture or framebuffer handles or wrapper objects. The native library is loaded
 * once, when the class is initialised, and the result is kept in one static flag that each full
 * wrapper checks before touching a native method. With the library present a wrapper forwards its
 * arguments unchanged; without it the call goes to StandInRenderer or returns a neutral value. The
 * overloads only fill in defaults and funnel into one full-argument wrapper.
 */
package com.oplus.vfxsdk.naive.coe.engine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Keep;

import java.nio.ByteBuffer;

/**
 * Kept under its name because native code refers to it. When the library failed to load, the
 * engine, render object, texture, uniform, callback and frame wrappers hand on to StandInRenderer (a
 * stand-in that keeps the engine's state and draws nothing); the other guarded wrappers do nothing
 * and return 0L, null or false.
 */
@Keep
public class NativeEngine {
    /**
     * Log tag used here only inside the load-failure messages, which themselves go under the fixed
     * tag COE_LOGGER.
     */
    private static final String TAG = "COENativeEngine";
    /**
     * Starts true and is only ever cleared, by the static initializer below. It is never set back,
     * so a failed load sends every later call down the fallback paths for as long as this class
     * stays loaded.
     */
    private static boolean libraryFound = true;

    // === 本地库加载 ===
    static {
        // Runs once, before any wrapper can run, so every later check of libraryFound sees the
        // final result of this load.
        try {
            System.loadLibrary("naiveEngine");
        } catch (Exception e) {
            // Exceptions and Errors are caught separately but handled the same way. An
            // UnsatisfiedLinkError from a missing library lands in the Error branch, and catching
            // it keeps class initialisation from failing; otherwise every later use of
            // NativeEngine would throw.
            libraryFound = false;
            // Logged at debug level and swallowed, so callers learn of the failure only through
            // the neutral results of the wrappers.
            Log.d("COE_LOGGER", TAG + "=>System.loadLibrary Exception: " + e);
        } catch (Error e) {
            libraryFound = false;
            Log.d("COE_LOGGER", TAG + "=>System.loadLibrary Error: " + e);
        }
    }

    // === Native 方法声明 ===
    public static native long createMethod(int pixelType);
    /**
     * The native declarations are public, so calling one directly skips the libraryFound check and
     * throws UnsatisfiedLinkError if the library did not load; the wrappers below are the guarded
     * way in.
     */
    public static native Texture createTextureMethod(long engineHandle, TexCreateInfo texCreateInfo);
    public static native void initEngineMethod(long engineHandle, String[] args);
    /**
     * Takes an optional pixel buffer and its size; the shorter overloads pass null and 0 by 0.
     */
    public static native long createRenderObjectMethod(long engineHandle, String passTag, String tag,
                                                      int sortingOrder, boolean isLeft, ByteBuffer buffer,
                                                      int width, int height);
    public static native void addCallbackMethod(long engineHandle, NativeCallback cb);
    public static native boolean bindMethod(long engineHandle);
    public static native boolean unbindMethod(long engineHandle);
    public static native void setViewportMethod(long engineHandle, int width, int height);
    public static native void setScreenSizeMethod(long engineHandle, int width, int height);
    public static native void setFPSMethod(long engineHandle, int fps);
    public static native void processFrameMethod(long engineHandle, double frameTimeSeconds);
    public static native long[] getRenderObjectsMethod(long engineHandle, String key);
    public static native void postDrawMethod(long engineHandle);
    public static native void releaseGLResourcesMethod(long engineHandle);
    /**
     * isScalar is a boxed Boolean, so a caller's null reaches native code as null.
     */
    public static native void nativeSetUniformsMethod(long engineHandle, RenderPass renderPass,
                                                     String name, Boolean isScalar, Object[] values);
    public static native void sendMessageMethod(long engineHandle, Message msg);
    public static native void destroyEngineMethod(long engineHandle);
    public static native long createFramebufferMethod(long engineHandle, int width, int height);
    public static native void setBitmapMethod(long engineHandle, Bitmap bitmap, String passTag);
    public static native void stopEngineMethod(long engineHandle);
    public static native void startEngineMethod(long engineHandle);
    public static native void setRenderThreadNameMethod(long engineHandle, String name);
    public static native void touchEventMethod(long engineHandle, int eventType, float x, float y);
    public static native void updateMeshMethod(long engineHandle, RenderPass renderPass, ByteBuffer meshData);
    public static native void setSurfaceMethod(long engineHandle, Surface surface);
    public static native void setSortingOrderMethod(long engineHandle, RenderPass renderPass,
                                                   int layerOrder, int sortingOrder);
    public static native void removeCallbacksMethod(long engineHandle);
    public static native void setRenderTargetMethod(long engineHandle, RenderPass renderPass,
                                                   Framebuffer framebuffer);
    /**
     * setAnimListenedList, onAnimStart and onAnimEnd have no guarded wrapper here, so they can
     * only be called directly and need the library to be loaded.
     */
    public static native void setAnimListenedList(long engineHandle, String[] animPaths);
    public static native void releaseTextureMethod(long engineHandle, long textureHandle);
    public static native void releaseFramebufferMethod(long engineHandle, long framebufferHandle);
    public static native void releaseRenderObjectMethod(long engineHandle, long renderObjectHandle);
    public static native void onAnimStart(long nativeEngine, int sequence, String animPath);
    public static native void onAnimEnd(long nativeEngine, int sequence, String animPath);
    public static native void enableBlendMethod(long engineHandle, RenderPass renderPass,
                                                boolean enable, int srcFactor, int dstFactor);
    public static native void enableRenderObjectMethod(long engineHandle, RenderPass renderPass,
                                                      boolean enable);
    public static native void attachAssetManagerMethod(long engineHandle, AssetManager assetManager);

    // === Java API 封装方法 ===
    public static long create(int pixelType) {
        // Without the library the stand-in renderer makes the engine.
        if (!libraryFound) return StandInRenderer.create(pixelType);
        // The returned handle comes either from native code or from StandInRenderer. Because
        // libraryFound never changes after class initialisation, handles from the two paths never
        // mix while this class is loaded.
        return createMethod(pixelType);
    }

    public static long create() {
        // Pixel type 0 is passed as the default.
        return create(0);
    }

    /**
     * Full-argument form that all the shorter overloads funnel into.
     */
    public static long createRenderObject(long engineHandle, String passTag, String tag,
                                         int sortingOrder, boolean isLeft, ByteBuffer buffer,
                                         int width, int height) {
        // Without the library the stand-in renderer makes the render object; 0L means none.
        if (!libraryFound) return StandInRenderer.createRenderObject(engineHandle);
        // With the library present all eight arguments reach native code unchanged. The fallback
        // above uses only the engine handle and ignores the tags, order, side flag, buffer and
        // size.
        return createRenderObjectMethod(engineHandle, passTag, tag, sortingOrder, isLeft,
                                        buffer, width, height);
    }

    public static long createRenderObject(long engineHandle, String passTag, String tag,
                                         int sortingOrder, boolean isLeft, ByteBuffer buffer) {
        // Passes width and height 0 with the given buffer.
        return createRenderObject(engineHandle, passTag, tag, sortingOrder, isLeft, buffer, 0, 0);
    }

    public static long createRenderObject(long engineHandle, String passTag, String tag,
                                         int sortingOrder, boolean isLeft) {
        // Example: createRenderObject(h, "pass", "obj", 2, true) reaches the full form with buffer
        // null and size 0 by 0.
        return createRenderObject(engineHandle, passTag, tag, sortingOrder, isLeft, null, 0, 0);
    }

    public static long createRenderObject(long engineHandle, String passTag, String tag) {
        // Adds sorting order 0 and isLeft false, then goes through the overload above to the full
        // form with a null buffer and size 0 by 0.
        return createRenderObject(engineHandle, passTag, tag, 0, false);
    }

    public static void initEngine(long engineHandle, String[] features) {
        // Without the library, initialisation is skipped, not forwarded, and the features are not
        // kept anywhere.
        if (!libraryFound) return;
        initEngineMethod(engineHandle, features);
    }

    public static void initEngine(long engineHandle) {
        // Native code receives an empty feature array from this overload, never null.
        initEngine(engineHandle, new String[0]);
    }

    public static void addCallback(long engineHandle, NativeCallback callback) {
        // Without the library the callback goes to StandInRenderer; with it, native code receives
        // the NativeCallback object itself.
        if (!libraryFound) {
            StandInRenderer.addCallback(engineHandle, callback);
            return;
        }
        addCallbackMethod(engineHandle, callback);
    }

    public static boolean bind(long engineHandle) {
        // A caller sees false both when the library is missing and when native binding fails, so
        // this result alone cannot tell the two apart.
        if (!libraryFound) return false;
        return bindMethod(engineHandle);
    }

    public static boolean unbind(long engineHandle) {
        // Same false-on-missing-library rule as bind.
        if (!libraryFound) return false;
        return unbindMethod(engineHandle);
    }

    public static void setViewport(long engineHandle, int width, int height) {
        // Viewport, screen size and frame rate calls are dropped without the library, and nothing
        // records the values.
        if (!libraryFound) return;
        setViewportMethod(engineHandle, width, height);
    }

    public static void setScreenSize(long engineHandle, int width, int height) {
        if (!libraryFound) return;
        setScreenSizeMethod(engineHandle, width, height);
    }

    public static void setFPS(long engineHandle, int fps) {
        if (!libraryFound) return;
        setFPSMethod(engineHandle, fps);
    }

    public static void processFrame(long engineHandle, double frameTime) {
        // frameTime is forwarded unchanged down either path.
        if (!libraryFound) {
            StandInRenderer.processFrame(engineHandle, frameTime);
            return;
        }
        processFrameMethod(engineHandle, frameTime);
    }

    public static long[] getRenderObjects(long engineHandle, String key) {
        // Returns null, not an empty array, when the library is missing, so callers must
        // null-check before iterating.
        if (!libraryFound) return null;
        return getRenderObjectsMethod(engineHandle, key);
    }

    public static void postDraw(long engineHandle) {
        // Post-draw and GL release do nothing when the library is missing.
        if (!libraryFound) return;
        postDrawMethod(engineHandle);
    }

    public static void releaseGLResources(long engineHandle) {
        if (!libraryFound) return;
        releaseGLResourcesMethod(engineHandle);
    }

    public static void nativeSetUniforms(long engineHandle, RenderPass renderPass, String name,
                                        Boolean isScalar, Object... values) {
        // The fallback drops isScalar and passes on only the values array.
        if (!libraryFound) {
            StandInRenderer.setUniforms(engineHandle, renderPass, name, values);
            return;
        }
        nativeSetUniformsMethod(engineHandle, renderPass, name, isScalar, values);
    }

    /**
     * Generic entry point: the values are boxed into a T array, and the cast hands that array on
     * as the varargs array itself. Example: setUniforms(h, pass, "uColor", false, 1f, 0f, 0f, 1f)
     * builds a Float array of four, which nativeSetUniforms receives as four values, not one.
     */
    @SafeVarargs
    public static <T> void setUniforms(long engineHandle, RenderPass renderPass, String name,
                                       Boolean isScalar, T... values) {
        nativeSetUniforms(engineHandle, renderPass, name, isScalar, (Object[]) values);
    }

    public static void sendMessage(long engineHandle, Message msg) {
        // Messages are dropped without the library.
        if (!libraryFound) return;
        sendMessageMethod(engineHandle, msg);
    }

    public static void destroyEngine(long engineHandle) {
        // Without the library, destruction still goes to StandInRenderer, so engines made there
        // are torn down through this same call.
        if (!libraryFound) {
            StandInRenderer.destroyEngine(engineHandle);
            return;
        }
        destroyEngineMethod(engineHandle);
    }

    public static long createFramebuffer(long engineHandle, int width, int height) {
        // Returns 0L without the library, the same value NativeObject uses for an unset handle.
        if (!libraryFound) return 0L;
        return createFramebufferMethod(engineHandle, width, height);
    }

    public static void setBitmap(long engineHandle, Bitmap bitmap, String passTag) {
        if (!libraryFound) return;
        setBitmapMethod(engineHandle, bitmap, passTag);
    }

    public static void stopEngine(long engineHandle) {
        // Stop and start both map onto one StandInRenderer.setStarted call, with false and true
        // respectively.
        if (!libraryFound) {
            StandInRenderer.setStarted(engineHandle, false);
            return;
        }
        stopEngineMethod(engineHandle);
    }

    public static void startEngine(long engineHandle) {
        if (!libraryFound) {
            StandInRenderer.setStarted(engineHandle, true);
            return;
        }
        startEngineMethod(engineHandle);
    }

    public static void setRenderThreadName(long engineHandle, String name) {
        if (!libraryFound) return;
        setRenderThreadNameMethod(engineHandle, name);
    }

    public static void touchEvent(long engineHandle, int eventType, float x, float y) {
        // Touch input is dropped without the library; otherwise eventType, x and y are passed
        // through unchanged.
        if (!libraryFound) return;
        touchEventMethod(engineHandle, eventType, x, y);
    }

    public static void updateMesh(long engineHandle, RenderPass renderPass, ByteBuffer meshData) {
        if (!libraryFound) return;
        updateMeshMethod(engineHandle, renderPass, meshData);
    }

    public static void setSurface(long engineHandle, Surface surface) {
        if (!libraryFound) return;
        setSurfaceMethod(engineHandle, surface);
    }

    public static void setSortingOrder(long engineHandle, RenderPass renderPass,
                                      int layerOrder, int sortingOrder) {
        if (!libraryFound) return;
        setSortingOrderMethod(engineHandle, renderPass, layerOrder, sortingOrder);
    }

    public static void removeCallbacks(long engineHandle) {
        // Without the library this returns at once and, unlike addCallback, does not go to
        // StandInRenderer.
        if (!libraryFound) return;
        removeCallbacksMethod(engineHandle);
    }

    public static void setRenderTarget(long engineHandle, RenderPass renderPass,
                                      Framebuffer framebuffer) {
        if (!libraryFound) return;
        setRenderTargetMethod(engineHandle, renderPass, framebuffer);
    }

    public static void releaseTexture(long engineHandle, long textureHandle) {
        // Texture and render-object release go to StandInRenderer, matching the create paths that
        // do. Framebuffer release does not, since createFramebuffer makes none without the
        // library.
        if (!libraryFound) {
            StandInRenderer.releaseTexture(engineHandle, textureHandle);
            return;
        }
        releaseTextureMethod(engineHandle, textureHandle);
    }

    public static void releaseFramebuffer(long engineHandle, long framebufferHandle) {
        if (!libraryFound) return;
        releaseFramebufferMethod(engineHandle, framebufferHandle);
    }

    public static void releaseRenderObject(long engineHandle, long renderObjectHandle) {
        if (!libraryFound) {
            StandInRenderer.releaseRenderObject(engineHandle, renderObjectHandle);
            return;
        }
        releaseRenderObjectMethod(engineHandle, renderObjectHandle);
    }

    public static void enableBlend(long engineHandle, RenderPass renderPass, boolean enable,
                                  int srcFactor, int dstFactor) {
        if (!libraryFound) return;
        enableBlendMethod(engineHandle, renderPass, enable, srcFactor, dstFactor);
    }

    public static void enableRenderObject(long engineHandle, RenderPass renderPass, boolean enable) {
        if (!libraryFound) return;
        enableRenderObjectMethod(engineHandle, renderPass, enable);
    }

    public static void attachAssetManager(long engineHandle, AssetManager assetManager) {
        if (!libraryFound) return;
        attachAssetManagerMethod(engineHandle, assetManager);
    }

    /**
     * A fresh TexCreateInfo is built on every call.
     */
    public static Texture createTexture(long engineHandle, Bitmap bitmap) {
        // Only the bitmap is set here; every other field keeps whatever a new TexCreateInfo holds.
        TexCreateInfo texInfo = new TexCreateInfo();
        texInfo.setBitmap(bitmap);
        return createTexture(engineHandle, texInfo);
    }

    public static Texture createTexture(long engineHandle, TexCreateInfo texCreateInfo) {
        // Returns null when there is no such engine, so callers must check the result before using
        // the texture.
        if (!libraryFound) return StandInRenderer.createTexture(engineHandle, texCreateInfo);
        // The native method builds and returns the Texture object itself, as its return type
        // shows.
        return createTextureMethod(engineHandle, texCreateInfo);
    }
}
