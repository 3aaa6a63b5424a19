/*
 * Keeps one process-wide binding to a remote AON service and passes its connection state to two
 * sets of registered callbacks. init and initNew store a context and register a callback. Each
 * then does one of three things: starts a bind, reports an already-live binder at once, or waits
 * for a pending bind. A bind first starts the service in the foreground, unless a system property
 * lists the package, and then binds as the current user. The ServiceConnection, a binder death
 * recipient and a delayed main-thread unbind action move the shared volatile fields (proxy,
 * component name, bound flag, user id) between states under the instance lock.
 */
package com.rensalia.aon.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensalia.aon.common.ConnectionCallback;
import com.rensalia.aon.common.ConnectionCallbackNew;
import com.rensalia.aon.utils.IAONService;
import com.rensalia.aon.utils.common.CVLog;
import com.oplus.compat.content.ContextNative;
import com.oplus.wrapper.os.SystemProperties;
import com.oplus.wrapper.os.UserHandle;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class AONManager {
    private static final String TAG = "AONManager";
    private static final String PKG_NAME = "com.rensalia.aon";
    private static final String CLS_NAME = "com.rensalia.aon.AONService";
    private static final String SYSTEM_CAMERA_APP_WHITELIST_PRO = "ro.camera.privileged.3rdpartyApp";

    private static final String BACKGROUND_SERVICE = "com.rensalia.aon.AONService.Background";

    /**
     * Grace period after onServiceDisconnected in which the system may reconnect the
     * still-registered binding before the unbind action gives up.
     */
    private static final int RECONNECT_TIMEOUT_IN_MS = 1500;
    /**
     * Grace period after a successful bind call; if no onServiceConnected has arrived by then, the
     * unbind action drops the binding.
     */
    private static final long BIND_TIME_OUT_IN_MS = 3000;
    /**
     * Callbacks registered through init; they are told of connect and disconnect without
     * arguments.
     */
    private final CallbackManager<ConnectionCallback> mConnectionCallbackManager = new CallbackManager<>();
    /**
     * Callbacks registered through initNew; they receive the component name and, on connect, the
     * raw binder.
     */
    private final CallbackManager<ConnectionCallbackNew> mConnectionCallbackNewManager = new CallbackManager<>();
    /**
     * Linked to the proxy's binder in doOnServiceConnected. If the remote process dies, it runs
     * the same disconnect path as the ServiceConnection, using whatever mComponentName holds at
     * that moment.
     */
    private final IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            CVLog.e(AONManager.TAG, "binderDied! this.sAONService:" + AONManager.this.mAONService);
            AONManager.this.doOnServiceDisconnected(AONManager.this.mComponentName);
        }
    };

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-constructed
     * instance.
     */
    private static volatile AONManager sInstance;

    @Nullable
    private volatile IAONService mAONService;

    /**
     * Set from the bindService result and cleared only by unbindServiceInner. It stays true while
     * a bind is pending, so init can tell a pending bind from no bind at all.
     */
    private volatile boolean mServiceBind;
    @Nullable
    private volatile ComponentName mComponentName;
    /**
     * User id recorded at the last bind; init compares it with the caller's id to decide whether
     * to rebind.
     */
    private volatile int mCurrentUserId;
    private final Handler mMainHandler;
    private final Runnable mUnbindServiceAction;
    /**
     * Null until the first init; the bind and unbind methods need it and only log or skip when it
     * is null.
     */
    private volatile Context mContext;
    private final ServiceConnection mServiceConnection;

    /**
     * Forced release: tears down even while callbacks are still registered.
     */
    public synchronized void release() {
        this.release(true);
    }

    /**
     * With forceClear false, teardown happens only when both callback managers report empty. For
     * example, with one ConnectionCallback still registered, release(false) only logs the lists
     * and keeps the binding.
     */
    public synchronized void release(boolean forceClear) {
        CVLog.i(TAG, "release service: " + this.mAONService + ", forceClear:" + forceClear);
        if (forceClear || !this.mConnectionCallbackManager.isNotEmpty() && !this.mConnectionCallbackNewManager.isNotEmpty()) {
            // Cancels a pending timeout so it cannot fire after this teardown.
            this.mMainHandler.removeCallbacks(this.mUnbindServiceAction);
            CVLog.i(TAG, "release service: " + this.mAONService);
            if (this.mAONService != null) {
                try {
                    // Unlinks first so the death recipient stops reporting for a binder this
                    // object has dropped; a failure here is only printed.
                    this.mAONService.asBinder().unlinkToDeath(this.mDeathRecipient, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.mComponentName = null;
            this.mAONService = null;
            // Callbacks are cleared without being told of the disconnect.
            this.mConnectionCallbackManager.clear();
            this.mConnectionCallbackNewManager.clear();
            this.unbindServiceInner();
        } else {
            CVLog.i(TAG, "this some callback that mean some action is running, not release.");
            CVLog.i(TAG, "mConnectionCallbackList:" + this.mConnectionCallbackManager.getList());
            CVLog.i(TAG, "mConnectionCallbackNewList:" + this.mConnectionCallbackNewManager.getList());
        }

    }

    private void clearCallback(boolean isNew) {
        if (isNew) {
            this.mConnectionCallbackNewManager.clear();
        } else {
            this.mConnectionCallbackManager.clear();
        }
    }

    /**
     * Static helper that also creates the singleton if it does not exist yet; it drops callbacks
     * but leaves the binding alone.
     */
    public static void clear() {
        getInstance().clearCallback(false);
    }

    public static void clearNew() {
        getInstance().clearCallback(true);
    }

    private AONManager() {
        this.mComponentName = null;
        this.mServiceBind = false;
        this.mCurrentUserId = 0;
        // Bound to the main looper, so the delayed unbind action always runs on the main thread.
        this.mMainHandler = new Handler(Looper.getMainLooper());
        // Unbinds when the service has not connected within the timeout.
        this.mUnbindServiceAction = new Runnable() {
            @Override
            public void run() {
                try {
                    CVLog.w(AONManager.TAG, "connect service timeout, do unbind");
                    // Reads the volatile field once. A proxy present at run time means a
                    // connection arrived after the timer was posted, so the binding is kept.
                    IAONService aonService = AONManager.this.mAONService;
                    if (aonService == null) {
                        AONManager.this.unbindServiceInner();
                    } else {
                        CVLog.w(AONManager.TAG, "mAONService:" + aonService.asBinder() + " exist, do nothing");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        };
        this.mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                CVLog.i(AONManager.TAG, "service " + service + " connected!");
                AONManager.this.doOnServiceConnected(name, service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                CVLog.i(AONManager.TAG, "service:" + AONManager.this.mAONService + " disconnected " + name);
                AONManager.this.doOnServiceDisconnected(name);
                CVLog.i(AONManager.TAG, "wait service reconnected");
                // Removing before posting keeps at most one pending unbind. The binding stays
                // registered so the system can reconnect within RECONNECT_TIMEOUT_IN_MS; a
                // reconnect cancels the timer in doOnServiceConnected.
                AONManager.this.mMainHandler.removeCallbacks(AONManager.this.mUnbindServiceAction);
                AONManager.this.mMainHandler.postDelayed(AONManager.this.mUnbindServiceAction, RECONNECT_TIMEOUT_IN_MS);
            }

            @Override
            public void onBindingDied(ComponentName name) {
                CVLog.w(AONManager.TAG, "onBindingDied:" + name);
                // The system will not recover this binding, so it is unbound at once rather than
                // waiting for the timer.
                AONManager.this.doOnServiceDisconnectedAndUnbind(name);
            }

            @Override
            public void onNullBinding(ComponentName name) {
                CVLog.w(AONManager.TAG, "onNullBinding:" + name);
                AONManager.this.doOnServiceDisconnectedAndUnbind(name);
            }
        };
    }

    /**
     * Bind path used by initNew. An application uid uses the plain Context calls. Any other uid
     * uses the as-user variants, through reflection or ContextNative, aimed at UserHandle.CURRENT.
     */
    private synchronized void connectBinderService() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PKG_NAME, CLS_NAME));
        if (this.mContext == null) {
            CVLog.w(TAG, "mContext is null");
        } else {
            CVLog.i(TAG, "connectBinderService this.mContext.getPackageName() " + this.mContext.getPackageName() + " / intent " + intent);
            try {
                if (!Process.isApplicationUid(Process.myUid())) {
                    // The match is a substring test, so the package name appearing anywhere in the
                    // property value counts as listed.
                    String whiteList = SystemProperties.get("ro.camera.privileged.3rdpartyApp", "");
                    if (whiteList != null && whiteList.contains(PKG_NAME)) {
                        CVLog.i(TAG, "AON is in the whiteList");
                        intent.putExtra(BACKGROUND_SERVICE, true);
                    } else {
                        CVLog.i(TAG, "AON is not in the whiteList");
                        Class<?> clazz = this.mContext.getClass();
                        // getMethod looks up public methods on the context's runtime class,
                        // including inherited ones. A lookup or invoke failure jumps to the catch
                        // below and aborts the whole connect.
                        Method method = clazz.getMethod("startForegroundServiceAsUser", Intent.class, android.os.UserHandle.class);
                        method.invoke(this.mContext, intent, UserHandle.CURRENT);
                    }

                    // Apps sharing the system signature may call the hidden API directly
                    if (this.mContext.getPackageManager().checkSignatures(Process.myUid(), Process.SYSTEM_UID) == PackageManager.SIGNATURE_MATCH) {
                        Class<?> clazz = this.mContext.getClass();
                        Method method = clazz.getMethod("bindServiceAsUser", Intent.class, ServiceConnection.class, Integer.TYPE, android.os.UserHandle.class);
                        // The reflective call returns a boxed Boolean, which is unboxed into the
                        // bound flag.
                        this.mServiceBind = (Boolean) method.invoke(this.mContext, intent, this.mServiceConnection, Context.BIND_AUTO_CREATE, UserHandle.CURRENT);
                    } else {
                        CVLog.i(TAG, "ContextNative.bindServiceAsUser");
                        this.mServiceBind = ContextNative.bindServiceAsUser(this.mContext, intent, this.mServiceConnection, Context.BIND_AUTO_CREATE, UserHandle.CURRENT);
                    }
                } else {
                    String whiteList = SystemProperties.get("ro.camera.privileged.3rdpartyApp", "");
                    if (whiteList != null && whiteList.contains(PKG_NAME)) {
                        CVLog.i(TAG, "AON is in the whiteList");
                        intent.putExtra(BACKGROUND_SERVICE, true);
                    } else {
                        this.mContext.startForegroundService(intent);
                    }
                    // Same whitelist rule, but the service is started and bound for the calling
                    // user only.
                    this.mServiceBind = this.mContext.bindService(intent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
                }
                // Recorded whether or not the bind succeeded.
                this.mCurrentUserId = UserHandle.getUserId(Process.myUid());
                if (!this.mServiceBind) {
                    CVLog.w(TAG, "bindService failed, do unbind");
                    // Android expects unbindService even when bindService returned false, so the
                    // connection is unregistered here.
                    this.unbindServiceInner();
                } else {
                    CVLog.i(TAG, "bindService success");
                    // Starts the BIND_TIME_OUT_IN_MS watchdog; doOnServiceConnected cancels it.
                    this.mMainHandler.postDelayed(this.mUnbindServiceAction, BIND_TIME_OUT_IN_MS);
                }
            } catch (Exception e) {
                Log.e(TAG, "connectBinderService error: " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Bind path used by init. It ignores whether the uid is an application uid and always takes
     * the as-user route, so even a plain app process goes through reflection or ContextNative.
     */
    private synchronized void connectBinderServiceAsUser() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PKG_NAME, CLS_NAME));
        if (this.mContext == null) {
            CVLog.w(TAG, "mContext is null");
        } else {
            CVLog.i(TAG, "connectBinderServiceAsUser this.mContext.getPackageName() " + this.mContext.getPackageName() + " / intent " + intent);
            try {
                String whiteList = SystemProperties.get(SYSTEM_CAMERA_APP_WHITELIST_PRO, "");
                if (whiteList != null && whiteList.contains(PKG_NAME)) {
                    CVLog.i(TAG, "AON is in the whiteList");
                    intent.putExtra(BACKGROUND_SERVICE, true);
                } else {
                    CVLog.i(TAG, "AON is not in the whiteList");
                    Class<?> clazz = this.mContext.getClass();
                    Method method = clazz.getMethod("startForegroundServiceAsUser", Intent.class, android.os.UserHandle.class);
                    method.invoke(this.mContext, intent, UserHandle.CURRENT);
                }

                Class<?> clazz = this.mContext.getClass();
                // The reflective hidden call is used only when the caller shares the system
                // signature; everyone else goes through ContextNative.
                if (this.mContext.getPackageManager().checkSignatures(Process.myUid(), Process.SYSTEM_UID) == PackageManager.SIGNATURE_MATCH ) {
                    Method method = clazz.getMethod("bindServiceAsUser", Intent.class, ServiceConnection.class, int.class, android.os.UserHandle.class);
                    this.mServiceBind = (boolean) method.invoke(mContext, intent, this.mServiceConnection, Context.BIND_AUTO_CREATE, UserHandle.CURRENT);
                } else {
                    CVLog.i(TAG, "ContextNative.bindServiceAsUser");
                    this.mServiceBind = ContextNative.bindServiceAsUser(mContext, intent, mServiceConnection,
                            Context.BIND_AUTO_CREATE, UserHandle.CURRENT);
                }

                this.mCurrentUserId = UserHandle.getUserId(Process.myUid());
                if (!this.mServiceBind) {
                    CVLog.w(TAG, "bindService failed, do unbind");
                    this.unbindServiceInner();
                } else {
                    CVLog.i(TAG, "bindService success");
                    this.mMainHandler.postDelayed(this.mUnbindServiceAction, BIND_TIME_OUT_IN_MS);
                }
            } catch (Exception e) {
                Log.e(TAG, "connectBinderServiceAsUser error: " + e);
                e.printStackTrace();
            }
        }
    }

    private void doOnServiceConnected(@NonNull ComponentName name, @NonNull IBinder service) {
        // Cancels the watchdog before taking the lock, so a timer already running sees the proxy
        // once the block below has set it.
        this.mMainHandler.removeCallbacks(this.mUnbindServiceAction);
        synchronized (this) {
            this.mComponentName = name;
            // Standard AIDL asInterface returns null for a null binder, which the check below
            // guards against.
            this.mAONService = IAONService.Stub.asInterface(service);
            if (this.mAONService != null) {
                try {
                    // linkToDeath throws if the binder is already dead. The proxy is still stored
                    // and callbacks are still notified, so the binding looks connected.
                    this.mAONService.asBinder().linkToDeath(this.mDeathRecipient, 0);
                } catch (RemoteException e) {
                    CVLog.e(TAG, "Link to death error." + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        // Callbacks run outside the synchronized block, so the monitor is not held while client
        // code runs.
        this.notifyServiceConnected(name, service);
    }

    /**
     * Shared disconnect path for the ServiceConnection, the death recipient and
     * doOnServiceDisconnectedAndUnbind. It does not touch the bound flag, so a plain disconnect
     * still counts as bound until the timer or an unbind clears it.
     */
    private void doOnServiceDisconnected(ComponentName name) {
        this.mMainHandler.removeCallbacks(this.mUnbindServiceAction);
        CVLog.i(TAG, "doOnServiceDisconnected," + name);
        if (name == null) {
            // A null name is replaced with the fixed package and class, so ConnectionCallbackNew
            // listeners never receive null.
            name = new ComponentName(PKG_NAME, CLS_NAME);
        }

        synchronized (this) {
            if (this.mAONService != null) {
                try {
                    this.mAONService.asBinder().unlinkToDeath(this.mDeathRecipient, 0);
                } catch (Exception e) {
                    CVLog.e(TAG, "UnLink to death error." + e.getMessage());
                }
            }

            this.mComponentName = null;
            this.mAONService = null;
        }

        this.notifyServiceDisconnected(name);
    }

    private void doOnServiceDisconnectedAndUnbind(ComponentName name) {
        this.mMainHandler.removeCallbacks(this.mUnbindServiceAction);
        this.unbindServiceInner();
        // Unbinds before notifying, so the bound flag is already false when callbacks run.
        this.doOnServiceDisconnected(name);
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static AONManager getInstance() {
        if (sInstance == null) {
            synchronized (AONManager.class) {
                if (sInstance == null) {
                    sInstance = new AONManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Notifies every registered callback, not only a newly added one: old-style callbacks first,
     * then new-style with name and binder. Null entries are skipped.
     */
    private void notifyServiceConnected(ComponentName name, IBinder service) {
        List<ConnectionCallback> callbacks = this.mConnectionCallbackManager.getList();
        Iterator iterator;
        ConnectionCallback callback;
        if (!callbacks.isEmpty()) {
            iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                callback = (ConnectionCallback)iterator.next();
                if (callback != null) {
                    callback.onServiceConnect();
                }
            }
        }

        List<ConnectionCallbackNew> callbacksNew = this.mConnectionCallbackNewManager.getList();
        if (!callbacksNew.isEmpty()) {
            iterator = callbacksNew.iterator();

            while(iterator.hasNext()) {
                ConnectionCallbackNew callbackNew = (ConnectionCallbackNew)iterator.next();
                if (callbackNew != null) {
                    callbackNew.onServiceConnect(name, service);
                }
            }
        }

    }

    /**
     * Mirrors notifyServiceConnected in the same order, with the name only.
     */
    private void notifyServiceDisconnected(ComponentName name) {
        List<ConnectionCallback> callbacks = this.mConnectionCallbackManager.getList();
        Iterator iterator;
        ConnectionCallback callback;
        if (!callbacks.isEmpty()) {
            iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                callback = (ConnectionCallback)iterator.next();
                if (callback != null) {
                    callback.onServiceDisconnect();
                }
            }
        }

        List<ConnectionCallbackNew> callbacksNew = this.mConnectionCallbackNewManager.getList();
        if (!callbacksNew.isEmpty()) {
            iterator = callbacksNew.iterator();

            while(iterator.hasNext()) {
                ConnectionCallbackNew callbackNew = (ConnectionCallbackNew)iterator.next();
                if (callbackNew != null) {
                    callbackNew.onServiceDisconnect(name);
                }
            }
        }

    }

    private void printLibraryVersion() {
        try {
            CVLog.i(TAG, "library version:14.0.10");
        } catch (Throwable e) {
            CVLog.e(TAG, "read versionName failed:" + e.getMessage());
        }

    }

    private synchronized void unbindServiceInner() {
        try {
            CVLog.i(TAG, "unbind service");
            // Clears the flag before calling the framework. Even if unbindService throws, for
            // example because the connection was never registered, the state still reads as
            // unbound.
            this.mServiceBind = false;
            if (this.mContext != null) {
                this.mContext.unbindService(this.mServiceConnection);
            }
        } catch (Exception e) {
            CVLog.e(TAG, "unbind service connection error." + e.getMessage());
        }

    }

    /**
     * Null before the first connection and after any disconnect or unbind.
     */
    @Nullable
    public IAONService getAONService() {
        return this.mAONService;
    }

    public String getServerState() throws RemoteException {
        CVLog.d(TAG, "getServerState");
        // A single volatile read, so the null check and the remote call use the same proxy even if
        // a disconnect clears the field meanwhile. Returns "Unknown" when not connected; a
        // RemoteException from the remote side propagates.
        IAONService service = this.mAONService;
        if (service != null) {
            return service.getServerState();
        }
        CVLog.w(TAG, "service is null, please call after service connected");
        return "Unknown";
    }

    public String getVersionInfo() throws RemoteException {
        CVLog.d(TAG, "getVersionInfo");
        // Same single-read pattern as getServerState, with the same "Unknown" fallback.
        IAONService service = this.mAONService;
        if (service != null) {
            return service.getVersionInfo();
        }
        CVLog.w(TAG, "service is null, please call after service connected");
        return "Unknown";
    }

    /**
     * The callback is added before the lock is taken, so it is already registered when a pending
     * or new bind reports its connection.
     */
    public void init(@NonNull Context context, @NonNull ConnectionCallback callback) {
        CVLog.i(TAG, "init sAONService: " + this.mAONService + " context: " + context + " callback: " + callback + " mServiceBinded: " + this.mServiceBind);
        this.printLibraryVersion();
        if (context != null && callback != null) {
            this.mConnectionCallbackManager.addCallback(callback);
            int id = UserHandle.getUserId(Process.myUid());
            CVLog.i(TAG, "init with id:" + id);
            ComponentName componentName = null;
            IBinder service = null;
            synchronized(this) {
                // The application context is preferred so the singleton holds a long-lived
                // context; the given context is used only when that is null.
                this.mContext = context.getApplicationContext();
                if (this.mContext == null) {
                    CVLog.w(TAG, "getApplicationContext is null");
                    this.mContext = context;
                }

                if (this.mServiceBind) {
                    // A different user id means the current binding belongs to another user, so it
                    // is dropped and a fresh as-user bind starts.
                    if (id != this.mCurrentUserId) {
                        CVLog.w(TAG, "user changed from " + this.mCurrentUserId + " to " + id + ", unbind and rebind");
                        this.unBindService();
                        this.connectBinderServiceAsUser();
                    } else if (this.mAONService != null) {
                        // Name and binder are captured under the lock and reported after it. Every
                        // registered callback, including earlier ones, receives onServiceConnect
                        // again.
                        componentName = this.mComponentName;
                        service = this.mAONService.asBinder();
                    } else {
                        // A bind is in flight; onServiceConnected or the watchdog will settle it.
                        CVLog.i(TAG, "did bindService, wait result");
                    }
                } else {
                    this.connectBinderServiceAsUser();
                }
            }

            if (service != null) {
                CVLog.i(TAG, "service already connected");
                this.notifyServiceConnected(componentName, service);
            }

        } else {
            CVLog.w(TAG, "callback or context is null");
        }
    }

    /**
     * Same flow as init, except both the first bind and any rebind go through
     * connectBinderService.
     */
    public void initNew(@NonNull Context context, @NonNull ConnectionCallbackNew callback) {
        CVLog.i(TAG, "initNew sAONService: " + this.mAONService + " context: " + context + " callback: " + callback + " mServiceBinded: " + this.mServiceBind);
        this.printLibraryVersion();
        if (context != null && callback != null) {
            this.mConnectionCallbackNewManager.addCallback(callback);
            int id = UserHandle.getUserId(Process.myUid());
            CVLog.i(TAG, "initNew with id:" + id);
            ComponentName componentName = null;
            IBinder service = null;
            synchronized(this) {
                this.mContext = context.getApplicationContext();
                if (this.mContext == null) {
                    CVLog.w(TAG, "getApplicationContext is null");
                    this.mContext = context;
                }

                if (this.mServiceBind) {
                    if (id != this.mCurrentUserId) {
                        CVLog.w(TAG, "user changed from " + this.mCurrentUserId + " to " + id + ", unbind and rebind");
                        this.unBindService();
                        this.connectBinderService();
                    } else if (this.mAONService != null) {
                        componentName = this.mComponentName;
                        service = this.mAONService.asBinder();
                    } else {
                        CVLog.i(TAG, "did bindService, wait result");
                    }
                } else {
                    this.connectBinderService();
                }
            }

            if (service != null) {
                CVLog.i(TAG, "service already connected");
                this.notifyServiceConnected(componentName, service);
            }

        } else {
            CVLog.w(TAG, "callback or context is null");
        }
    }

    /**
     * Only removes the listener and leaves the binding in place; release(false) after removal
     * unbinds once both lists are empty.
     */
    public void removeConnectionCallback(@NonNull ConnectionCallback callback) {
        boolean result = this.mConnectionCallbackManager.removeCallback(callback);
        if (result) {
            CVLog.i(TAG, "removeConnectionCallback:" + callback);
        } else {
            CVLog.i(TAG, "remove do nothing: not find this callback");
        }

    }

    public void removeConnectionCallbackNew(@NonNull ConnectionCallbackNew callback) {
        boolean result = this.mConnectionCallbackNewManager.removeCallback(callback);
        if (result) {
            CVLog.i(TAG, "removeConnectionCallbackNew:" + callback);
        } else {
            CVLog.i(TAG, "removeNew do nothing: not find this callback");
        }

    }

    /**
     * Like a forced release but keeps both callback lists. Listeners are not notified, because the
     * framework does not call onServiceDisconnected for an unbind requested by the app.
     */
    public synchronized void unBindService() {
        CVLog.i(TAG, "unBindService");
        this.mMainHandler.removeCallbacks(this.mUnbindServiceAction);
        if (this.mAONService != null) {
            try {
                this.mAONService.asBinder().unlinkToDeath(this.mDeathRecipient, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.mComponentName = null;
        this.mAONService = null;
        this.unbindServiceInner();
    }
}
