// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.oplus.aiunit.core.callback.ConnectionCallback;
import com.oplus.aiunit.core.data.ConfigKt;
import com.oplus.aiunit.core.data.ParamsKt;
import com.oplus.aiunit.core.protocol.common.ErrorCode;
import com.oplus.aiunit.core.utils.AILog;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The process-wide connection to the AI service (package com.oplus.aiunit): bound by an Intent for requests,
 * asked through its open provider for settings and support.
 */
public final class AIUnit {
    private static final String TAG = "AIUnit";
    private static final long CONNECT_TIMEOUT_MS = 5000;
    private static final CopyOnWriteArrayList<ConnectionCallback> callbacks = new CopyOnWriteArrayList<>();
    private static volatile IRensaLiaService service;
    private static volatile CountDownLatch connected = new CountDownLatch(1);
    private static Context appContext;
    private static ServiceConnection connection;

    private AIUnit() {
    }

    /** Binds the AI service; callback hears of the connection. */
    public static void init(Context context, ConnectionCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (service != null) {
            if (callback != null) {
                callback.onServiceConnect();
            }
            return;
        }
        bind(context);
    }

    private static synchronized void bind(Context context) {
        if (connection != null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IRensaLiaService.Stub.asInterface(binder);
                connected.countDown();
                for (ConnectionCallback c : callbacks) {
                    c.onServiceConnect();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                connected = new CountDownLatch(1);
                for (ConnectionCallback c : callbacks) {
                    c.onServiceDisconnect();
                }
            }
        };
        Intent intent = new Intent(ConfigKt.RENSALIA_SERVICE_ACTION).setComponent(
                new ComponentName(ConfigKt.RENSALIA_PACKAGE_NAME, ConfigKt.RENSALIA_SERVICE_CLASS_NAME));
        boolean bound;
        try {
            bound = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            AILog.w(TAG, "AI service not found");
            connection = null;
            for (ConnectionCallback c : callbacks) {
                c.onServiceConnectFailed(ErrorCode.kErrorNotConnected.value());
            }
        }
    }

    /** The bound service: binds when needed and waits for it, except on the main thread. */
    public static IRensaLiaService connect(Context context) {
        if (service == null) {
            bind(context);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    connected.await(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return service;
    }

    public static boolean isConnected() {
        return service != null;
    }

    public static synchronized void destroy() {
        if (connection != null) {
            try {
                appContext.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // never bound
            }
            connection = null;
        }
        service = null;
        connected = new CountDownLatch(1);
        callbacks.clear();
    }

    /** The AI service is on the device: its provider answers. */
    public static boolean isDeviceSupported(Context context) {
        return call(context, ParamsKt.PARAM_VALUE_METHOD_GET_SETTINGS, null) != null;
    }

    /** The AI service is at least minVersion. */
    public static boolean isRensaLiaSupported(Context context, int minVersion) {
        Bundle answer = call(context, ParamsKt.PARAM_VALUE_METHOD_QUERY_VERSION_COMPACT, null);
        return answer != null && answer.getInt(ParamsKt.PARAM_KEY_PACKAGE_VERSION) >= minVersion;
    }

    /** The unit is available on this device. */
    public static boolean isUnitSupported(Context context, String unitName) {
        Bundle answer = call(context, ParamsKt.METHOD_CHECK_UNIT_SUPPORTED, unitName);
        return answer != null && answer.getBoolean(ParamsKt.PARAM_KEY_UNIT_CHECK_SUPPORTED_RESULT);
    }

    /**
     * Calls the AI service's open provider: method "common_call" with the value under "ai::key::method_call",
     * the unit or scene under "package::detect_name"; METHOD_CHECK_UNIT_SUPPORTED is a method of its own.
     * Null when the service is not there.
     */
    public static Bundle call(Context context, String value, String detectName) {
        Bundle extras = new Bundle();
        extras.putString(ParamsKt.PARAM_KEY_METHOD_COMMON_CALL, value);
        extras.putString(ParamsKt.PARAM_KEY_DETECT_NAME_NEW, detectName);
        String method = ParamsKt.METHOD_CHECK_UNIT_SUPPORTED.equals(value) ? value : ParamsKt.METHOD_COMMON_CALL;
        try {
            return context.getContentResolver().call(Uri.parse(ConfigKt.RENSALIA_OPEN_PROVIDER_URI), method, null,
                    extras);
        } catch (RuntimeException e) {
            AILog.w(TAG, "AI service provider: " + e);
            return null;
        }
    }
}
