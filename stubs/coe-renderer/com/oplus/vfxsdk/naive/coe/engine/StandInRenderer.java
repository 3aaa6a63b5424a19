// Stand-in for the native COE renderer library (libnaiveEngine.so), a GPU renderer that can't be had
// here. NativeEngine hands on to it when the library doesn't load. It draws nothing: it keeps each
// engine's state (started or not, callbacks, render objects with their uniforms, textures) and
// calls the engine's callbacks back on each processed frame, so that the effect code above it runs.
package com.oplus.vfxsdk.naive.coe.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInRenderer {
    private static final AtomicLong sNextHandle = new AtomicLong(1);
    private static final Map<Long, Engine> sEngines = new HashMap<>();

    private static final class Engine {
        final List<NativeCallback> callbacks = new ArrayList<>();
        final Map<Long, Map<String, Object[]>> renderObjects = new HashMap<>();
        final Map<Long, Texture> textures = new HashMap<>();
        boolean started;
    }

    private StandInRenderer() {
    }

    public static synchronized long create(int pixelType) {
        long handle = sNextHandle.getAndIncrement();
        sEngines.put(handle, new Engine());
        return handle;
    }

    public static synchronized void destroyEngine(long engineHandle) {
        sEngines.remove(engineHandle);
    }

    public static synchronized boolean exists(long engineHandle) {
        return sEngines.containsKey(engineHandle);
    }

    public static synchronized void setStarted(long engineHandle, boolean started) {
        Engine engine = sEngines.get(engineHandle);
        if (engine != null) {
            engine.started = started;
        }
    }

    public static synchronized void addCallback(long engineHandle, NativeCallback callback) {
        Engine engine = sEngines.get(engineHandle);
        if (engine != null && !engine.callbacks.contains(callback)) {
            engine.callbacks.add(callback);
        }
    }

    /**
     * A started engine tells its callbacks of the frame.
     */
    public static void processFrame(long engineHandle, double frameTime) {
        List<NativeCallback> callbacks;
        synchronized (StandInRenderer.class) {
            Engine engine = sEngines.get(engineHandle);
            if (engine == null || !engine.started) {
                return;
            }
            callbacks = new ArrayList<>(engine.callbacks);
        }
        for (NativeCallback callback : callbacks) {
            callback.onUpdate(frameTime);
        }
    }

    public static synchronized long createRenderObject(long engineHandle) {
        Engine engine = sEngines.get(engineHandle);
        if (engine == null) {
            return 0L;
        }
        long handle = sNextHandle.getAndIncrement();
        engine.renderObjects.put(handle, new HashMap<>());
        return handle;
    }

    public static synchronized void releaseRenderObject(long engineHandle, long renderObjectHandle) {
        Engine engine = sEngines.get(engineHandle);
        if (engine != null) {
            engine.renderObjects.remove(renderObjectHandle);
        }
    }

    public static synchronized void setUniforms(long engineHandle, RenderPass renderPass, String name,
                                                Object[] values) {
        Engine engine = sEngines.get(engineHandle);
        Map<String, Object[]> uniforms = engine == null ? null : engine.renderObjects.get(renderPass.getNativeHandle());
        if (uniforms != null) {
            uniforms.put(name, values.clone());
        }
    }

    /**
     * The values a render object's uniform was last set to, or null.
     */
    public static synchronized Object[] getUniform(long engineHandle, long renderObjectHandle, String name) {
        Engine engine = sEngines.get(engineHandle);
        Map<String, Object[]> uniforms = engine == null ? null : engine.renderObjects.get(renderObjectHandle);
        return uniforms == null ? null : uniforms.get(name);
    }

    public static synchronized Texture createTexture(long engineHandle, TexCreateInfo texCreateInfo) {
        Engine engine = sEngines.get(engineHandle);
        if (engine == null) {
            return null;
        }
        long handle = sNextHandle.getAndIncrement();
        Texture texture = new Texture(handle);
        texture.setTexId((int) handle);
        engine.textures.put(handle, texture);
        return texture;
    }

    public static synchronized void releaseTexture(long engineHandle, long textureHandle) {
        Engine engine = sEngines.get(engineHandle);
        if (engine != null) {
            engine.textures.remove(textureHandle);
        }
    }
}
