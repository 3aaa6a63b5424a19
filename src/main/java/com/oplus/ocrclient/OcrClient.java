/*
 * Binds to a remote OCR service over Android binder and exposes text recognition, image
 * classification, paddle prediction and detection calls through one shared instance. init stores
 * the application context and issues the first bindService. onServiceConnected then publishes the
 * service and releases a one-permit semaphore, which runAction waits on for up to 3 seconds at a
 * time, so the first call after a bind can block its caller. Each call then goes through
 * performAction under lock, which lazily generates every engine whose bit is set in allowedEngines
 * before running the caller's lambda. Asynchronous results arrive on observer stubs owned by the
 * current Connection and are forwarded to the matching listener, while disconnection, shutdown and
 * binder death clear the engines so the next call binds and generates them again.
 */
package com.oplus.ocrclient;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import com.coloros.ocrservice.IClassifyEngine;
import com.coloros.ocrservice.IClassifyObserver;
import com.coloros.ocrservice.IDetEngine;
import com.coloros.ocrservice.IDetObserver;
import com.coloros.ocrservice.IOcrEngine;
import com.coloros.ocrservice.IOcrObserver;
import com.coloros.ocrservice.IOcrService;
import com.coloros.ocrservice.IPaddleEngine;
import com.coloros.ocrservice.IPaddleObserver;
import com.oplus.ocrclient.utils.LogUtils;
import com.oplus.ocrclient.utils.ThreadUtils;
import com.oplus.ocrclient.utils.Utils;
import com.oplus.ocrservice.ClassifyLabel;
import com.oplus.ocrservice.DetResult;
import com.oplus.ocrservice.OcrResult;
import com.oplus.ocrservice.PaddleResult;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class OcrClient {

    private static final String TAG = "OcrClient";
    /**
     * Bit flags for allowedEngines, combined with OR; for example ENGINE_OCR | ENGINE_PADDLE = 5
     * enables only the OCR and paddle engines in performAction.
     */
    public static final int ENGINE_OCR = 1;
    public static final int ENGINE_CLASSIFY = 2;
    public static final int ENGINE_PADDLE = 4;
    public static final int ENGINGE_DET = 8;

    /**
     * Language codes passed unchanged as languageOptions to the OCR engine; OCR_ZH_VALUE is what
     * the shorter ocr overloads use.
     */
    public static final int OCR_ZH_VALUE = 0;
    public static final int OCR_EN_VALUE = 1;
    public static final int OCR_JA_VALUE = 2;
    public static final int OCR_KO_VALUE = 3;
    public static final int OCR_FR_VALUE = 4;
    public static final int OCR_ES_VALUE = 5;
    public static final int OCR_IT_VALUE = 6;
    public static final int OCR_DE_VALUE = 7;
    public static final int OCR_IN_VALUE = 8;

    /**
     * Static, so it is shared through the single instance; it is called while lock is held, from
     * onServiceConnected and from clearServices.
     */
    public static OnConnectionListener connectionListener;

    /**
     * Guards serviceConnection and the engine fields of Connection. performAction holds it across
     * remote calls, so a blocking classify or predict makes every other caller wait.
     */
    public final Object lock = new Object();

    /**
     * Engine names are only read when an engine is generated, so changing one after its engine
     * exists has no effect until clearServices nulls that engine.
     */
    public String ocrEngineName = "youtu";
    public String classifyEngineName = "shangtang";
    public String paddleEngineName = "baidu";
    public String detEngineName = "self-dependent";
    /**
     * -1 has every bit set, so by default all four engines must be generated, and any one failing
     * makes every action return its default value.
     */
    public int allowedEngines = -1;

    /**
     * One permit. It is taken in runAction and given back by onServiceConnected, runAction itself,
     * shutdown and binderDied, always through releaseSemaphore.
     */
    public final Semaphore connectSemaphore = new Semaphore(1);

    /**
     * Set only when the service has actually connected, and null while a bind is pending or after
     * clearServices; connectToEngine treats non-null as already connected.
     */
    public Connection serviceConnection;

    // The connection passed to the last bindService, kept so it can be unbound before another bind.
    private Connection boundConnection;
    /**
     * The holder class is initialised on first access, so the instance is created lazily and only
     * once by the class loader.
     */
    public static OcrClient getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final OcrClient instance = new OcrClient();
    }

    public static void setOnConnectionListener(OnConnectionListener connectionListener) {
        OcrClient.connectionListener = connectionListener;
    }

    /**
     * Keeping the application context rather than the one passed in means the static field does
     * not hold on to an Activity. The bind starts immediately, but the connection completes later
     * on the main thread.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        LogUtils.d(TAG, "init(), exe connectToEngine()");
        connectToEngine();
    }

    /**
     * Only takes effect for an OCR engine not yet generated; see performAction.
     */
    public void setOcrEngine(String ocrEngineName) {
        this.ocrEngineName = ocrEngineName;
    }

    public void setClassifyEngine(String classifyEngineName) {
        this.classifyEngineName = classifyEngineName;
    }

    public void setPaddleEngine(String paddleEngineName) { this.paddleEngineName = paddleEngineName; }

    /**
     * Flags are an OR of the ENGINE_ constants; the new value is used by the next performAction,
     * which only generates engines that are still null.
     */
    public synchronized void setAllowedEngineTypes(int flags) {
        LogUtils.d(TAG, "setAllowedEngineTypes flags:" + flags);
        this.allowedEngines = flags;
    }

    public synchronized int getAllowedEngineTypes() {
        return this.allowedEngines;
    }

    /**
     * Listeners are read when a posted result is handled, not when the request is made, so
     * replacing one redirects results still in flight.
     */
    public void setOcrListener(OnOcrListener listener) {
        this.ocrListener = listener;
    }

    public void setClassifyListener(OnClassifyListener listener) {
        this.classifyListener = listener;
    }

    public void setPaddleListener(OnPaddleListener listener) {this.paddleListener = listener; }

    public void setDetListener(OnDetListener listener) {
        this.detListener = listener;
    }

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * One instance per bindService call. It holds the service proxy, the lazily generated engines
     * and the observer stubs handed to those engines, so results are tied to the connection that
     * issued the request.
     */
    public final class Connection implements ServiceConnection {
        public IOcrService service;
        public IOcrEngine ocrEngine;
        public IClassifyEngine classifyEngine;
        public IPaddleEngine paddleEngine;
        public IDetEngine detEngine;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            LogUtils.i(TAG, "Connect Service Successful! Connected to " + name);
            // The semaphore is released while lock is still held, so a runAction waiting on it
            // wakes but then blocks on lock until linkToDeath has run.
            synchronized (lock) {
                service = IOcrService.Stub.asInterface(binder);
                serviceConnection = this;
                if (connectionListener != null) {
                    connectionListener.onServiceConnected();
                }

                releaseSemaphore();

                try {
                    // A failure here is only logged; the connection stays usable but
                    // deathRecipient will not fire for this binder.
                    service.asBinder().linkToDeath(deathRecipient, 0);
                } catch (RemoteException e) {
                    LogUtils.w(TAG, "linkToDeath exception: " + e.getMessage());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding itself stays in place here, so Android may call onServiceConnected again
            // on this same Connection when the service restarts.
            LogUtils.d(TAG, "Asked to disconnect from " + name);
            clearServices();
        }

        public final void clearServices() {
            // The identity check stops an older Connection from clearing a newer one that has
            // already replaced it, though the listener is told of the disconnect either way.
            synchronized (lock) {
                service = null;
                ocrEngine = null;
                classifyEngine = null;
                paddleEngine = null;
                detEngine = null;
                if (serviceConnection == this) {
                    serviceConnection = null;
                }

                if (connectionListener != null) {
                    connectionListener.onServiceDisconnected();
                }
            }
        }

        /**
         * Unlinks first so no death notification arrives for a binder being dropped, then unbinds
         * and clears. An unlink failure is logged and does not stop the unbind.
         */
        public static void disconnect(Connection conn) {
            try {
                if (conn.service != null) {
                    conn.service.asBinder().unlinkToDeath(conn.outerClient().deathRecipient, 0);
                }
            } catch (Exception e) {
                LogUtils.w(TAG, "disconnect, unlinkToDeath: " + e.getMessage());
            }

            if (appContext != null) {
                appContext.unbindService(conn);
                // Dropping boundConnection here stops connectToEngine from unbinding this same
                // connection a second time later.
                if (conn.outerClient().boundConnection == conn) {
                    conn.outerClient().boundConnection = null;
                }
            }
            // Runs even when appContext is null and no unbind happened, so the engines are always
            // dropped.
            conn.clearServices();
        }

        // Creates the engines enabled by the allowed-engine flags on demand, then runs the action.
        public static Object performAction(Connection conn, Action<?> action, Object defValue, String actionName) {
            // Holding lock for generation and the action serialises all remote calls made through
            // this client.
            synchronized (conn.outerClient().lock) {
                try {
                    if (conn.service == null) {
                        LogUtils.w(TAG, actionName + " failed: not connected to OCR service");
                        return defValue;
                    }

                    // Each engine block generates only when the field is null, so an engine is
                    // reused until clearServices. A null from the service aborts the whole action,
                    // even one that needs another engine: with allowedEngines = 3, a failed
                    // classify generation makes ocr() return false although the OCR engine exists.
                    if ((conn.outerClient().allowedEngines & ENGINE_OCR) != 0) {
                        if (conn.ocrEngine == null) {
                            conn.ocrEngine = conn.service.generateOcrEngine(conn.outerClient().ocrEngineName);
                        }
                        if (conn.ocrEngine == null) {
                            LogUtils.w(TAG, actionName + " failed: not generate to OCR engine:" + conn.outerClient().ocrEngineName);
                            return defValue;
                        }
                    }

                    if ((conn.outerClient().allowedEngines & ENGINE_CLASSIFY) != 0) {
                        if (conn.classifyEngine == null) {
                            conn.classifyEngine = conn.service.generateClassifyEngine(conn.outerClient().classifyEngineName);
                        }

                        if (conn.classifyEngine == null) {
                            LogUtils.w(TAG, actionName + " failed: not generate to Classify engine:" + conn.outerClient().classifyEngineName);
                            return defValue;
                        }
                    }

                    if ((conn.outerClient().allowedEngines & ENGINE_PADDLE) != 0) {
                        if (conn.paddleEngine == null) {
                            conn.paddleEngine = conn.service.generatePaddleEngine(conn.outerClient().paddleEngineName);
                        }

                        if (conn.paddleEngine == null) {
                            LogUtils.w(TAG, actionName + " failed: not generate to Paddle engine:" + conn.outerClient().paddleEngineName);
                            return defValue;
                        }
                    }
                    if ((conn.outerClient().allowedEngines & ENGINGE_DET) != 0) {
                        if (conn.detEngine == null) {
                            conn.detEngine = conn.service.generateDetEnginge(conn.outerClient().detEngineName);
                        }

                        if (conn.detEngine == null) {
                            LogUtils.w(TAG, actionName + " failed: not generate to det engine:" + conn.outerClient().detEngineName);
                            return defValue;
                        }
                    }

                    // Engines whose bit is clear are passed as whatever the fields hold: null if
                    // never generated, or an older engine if the flags were narrowed later.
                    return action.run(conn.ocrEngine, conn.classifyEngine, conn.paddleEngine, conn.detEngine);
                } catch (RemoteException e) {
                    LogUtils.e(TAG, actionName + " failed", e);
                    return defValue;
                }
            }
        }

        /**
         * Binder callbacks arrive on a binder thread and are handed to ThreadUtils.runOnUiThread,
         * so listeners are invoked from that posted runnable rather than on the binder thread.
         */
        public final IOcrObserver.Stub ocrObserver = new IOcrObserver.Stub() {
            @Override
            public void onResult(final OcrResult result) {
                ThreadUtils.runOnUiThread(() -> outerClient().handleOcrResult(result));
            }

            @Override
            public void onError(final int error, final String errorString) {
                ThreadUtils.runOnUiThread(() -> outerClient().handleOcrError(error, errorString));
            }
        };

        public final IClassifyObserver.Stub classifyObserver = new IClassifyObserver.Stub() {
            @Override
            public void onResult(ClassifyLabel[] labels) {
                ThreadUtils.runOnUiThread(() -> outerClient().handleClassifyResult(labels));
            }

            @Override
            public void onError(final int error, final String errorString) {
                ThreadUtils.runOnUiThread(() -> outerClient().handleClassifyError(error, errorString));
            }
        };

        /**
         * Paddle and detection only forward results; their listener interfaces have no error
         * callback.
         */
        public final IPaddleObserver.Stub paddleObserver = new IPaddleObserver.Stub() {
            @Override
            public void onResult(PaddleResult result) {
                ThreadUtils.runOnUiThread(() -> outerClient().handlePaddleResult(result));
            }
        };

        public final IDetObserver.Stub detObserver = new IDetObserver.Stub() {
            @Override
            public void onResult(final DetResult result) {
                ThreadUtils.runOnUiThread(() -> outerClient().handleDetResult(result));
            }
        };

        /**
         * Lets the static helpers disconnect and performAction reach the enclosing client's lock,
         * flags, names and deathRecipient.
         */
        private OcrClient outerClient() {
            return OcrClient.this;
        }
    }

    /**
     * Receives all four engines whatever the flags are; any of them may be null, so each action
     * checks the one it uses.
     */
    public interface Action<R> {
        R run(IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) throws RemoteException;
    }

    public interface OnOcrListener {
        void onResult(OcrResult result);

        void onError(int errorCode, String error);
    }

    public interface OnClassifyListener {
        void onResult(ClassifyLabel[] result);

        void onError(int errorCode, String error);
    }

    public interface OnPaddleListener {
        void onResult(PaddleResult result);
    }

    public interface OnDetListener {
        void onResult(DetResult result);
    }

    public OnOcrListener ocrListener;
    public OnClassifyListener classifyListener;
    public OnPaddleListener paddleListener;
    public OnDetListener detListener;

    /**
     * With no listener set the result is dropped; the same holds for every handler below.
     */
    private void handleOcrResult(final OcrResult result) {
        if (ocrListener != null) {
            ocrListener.onResult(result);
        }
    }

    private void handleClassifyResult(final ClassifyLabel[] result) {
        if (classifyListener != null) {
            classifyListener.onResult(result);
        }
    }

    private void handlePaddleResult(final PaddleResult result) {
        if (paddleListener != null) {
            paddleListener.onResult(result);
        }
    }

    private void handleDetResult(final DetResult result) {
        if (detListener != null) {
            detListener.onResult(result);
        }
    }

    private void handleOcrError(final int error, final String errorString) {
        if (ocrListener != null) {
             ocrListener.onError(error, errorString);
        }
    }

    private void handleClassifyError(final int error, final String errorString) {
        if (classifyListener != null) {
            classifyListener.onError(error, errorString);
        }
    }

    /**
     * Defaults: Chinese, no line results, and useCache mirrors needLineResults in the
     * three-argument overload.
     */
    public boolean ocr(String imagePath) {
        return ocr(imagePath, OCR_ZH_VALUE);
    }

    public boolean ocr(String imagePath, int languageOptions) {
        return ocr(imagePath, languageOptions, false);
    }

    public boolean ocr(String imagePath, int languageOptions, boolean needLineResults) {
        return ocr(imagePath, languageOptions, needLineResults, needLineResults);
    }

    /**
     * Returns true once the request is handed to the engine, not when recognition finishes; the
     * result comes later through ocrListener.
     */
    public boolean ocr(String imagePath, int languageOptions, boolean needLineResults, boolean useCache) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (ocr != null) {
                        // useCache is never sent to the engine; it only picks the method.
                        // ocr(path, OCR_EN_VALUE, true) sets both flags to true and so calls
                        // ocrPathWithPriority, while only the case with both false uses
                        // ocrWithPath.
                        if (!needLineResults && !useCache) {
                            ocr.ocrWithPath(imagePath, languageOptions, needLineResults, serviceConnection.ocrObserver);
                        } else {
                            ocr.ocrPathWithPriority(imagePath, languageOptions, needLineResults, serviceConnection.ocrObserver);
                        }
                        return true;
                    } else {
                        LogUtils.w(TAG, "ocr ocrEngine is null!");
                        return false;
                    }
                }, false, "ocr");
    }
    public boolean ocr(android.graphics.Bitmap input) {
        return ocr(input, OCR_ZH_VALUE);
    }

    public boolean ocr(android.graphics.Bitmap input, int languageOptions) {
        return ocr(input, languageOptions, false);
    }

    public boolean ocr(android.graphics.Bitmap input, int languageOptions, boolean needLineResults) {
        return ocr(input, languageOptions, needLineResults, needLineResults);
    }

    /**
     * Same method choice as the path variant: both flags false calls ocr, anything else calls
     * ocrWithPriority.
     */
    public boolean ocr(android.graphics.Bitmap input, int languageOptions, boolean needLineResults,
                boolean useCache) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (ocr != null) {
                        if (!needLineResults && !useCache) {
                            ocr.ocr(input, languageOptions, needLineResults, serviceConnection.ocrObserver);
                        } else {
                            ocr.ocrWithPriority(input, languageOptions, needLineResults,
                                    serviceConnection.ocrObserver);
                        }
                        return true;
                    } else {
                        LogUtils.w(TAG, "ocr ocrEngine is null!");
                        return false;
                    }
                }, false, "ocr");
    }

    /**
     * Runs the classification on the calling thread while lock is held and returns the labels
     * directly; null means not connected, engine generation failed, or a RemoteException.
     */
    public ClassifyLabel[] classifyBlocking(String imagePath) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (classification != null) {
                        return classification.classifyImagePathBlocking(imagePath);
                    } else {
                        LogUtils.w(TAG, "classifyBlocking classification is null!");
                        return null;
                    }
                }, null, "classifyBlocking");
    }

    public ClassifyLabel[] classifyBlocking(Bitmap image) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (classification != null) {
                        return classification.classifyImageBlocking(image);
                    } else {
                        LogUtils.w(TAG, "classifyBlocking classification is null!");
                        return null;
                    }
                }, null, "classifyBlocking");
    }

    /**
     * Asynchronous; true only means the request was sent, and labels or errors arrive through
     * classifyListener.
     */
    public boolean classify(String imagePath) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (classification != null) {
                        classification.classifyImagePath(imagePath, serviceConnection.classifyObserver);
                        return true;
                    } else {
                        LogUtils.w(TAG, "classify classifyEngine is null!");
                        return false;
                    }
                }, false, "classify");
    }

    /**
     * Needs the ENGINE_PADDLE bit for the engine to exist; the result arrives through
     * paddleListener.
     */
    public boolean predict(Bitmap input) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (paddleOcr != null) {
                        paddleOcr.predictImage(input, serviceConnection.paddleObserver);
                        return true;
                    } else {
                        LogUtils.w(TAG, "predict paddleEngine is null!");
                        return false;
                    }
                }, false, "predict");
    }

    public boolean predict(String inputPath) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (paddleOcr != null) {
                        paddleOcr.predictImagePath(inputPath, serviceConnection.paddleObserver);
                        return true;
                    } else {
                        LogUtils.w(TAG, "predict paddleEngine is null!");
                        return false;
                    }
                }, false, "predict");
    }

    /**
     * Blocks the caller and everyone waiting on lock until the service returns; null on any
     * failure.
     */
    public PaddleResult predictBlocking(Bitmap input) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (paddleOcr != null) {
                        return paddleOcr.predictImageBlocking(input);
                    } else {
                        LogUtils.w(TAG, "predictBlocking paddleOcr is null!");
                        return null;
                    }
                }, null, "predictBlocking");
    }

    public PaddleResult predictBlocking(String inputPath) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (paddleOcr != null) {
                        return paddleOcr.predictImagePathBlocking(inputPath);
                    } else {
                        LogUtils.w(TAG, "predictBlocking paddleOcr is null!");
                        return null;
                    }
                }, null, "predictBlocking");
    }

    /**
     * Needs the ENGINGE_DET bit, which the default of -1 includes; the result arrives through
     * detListener.
     */
    public boolean predictByDet(String inputPath) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (det != null) {
                        det.predictImagePath(inputPath, serviceConnection.detObserver);
                        return true;
                    } else {
                        LogUtils.w(TAG, "predict DetEngine is null!");
                        return false;
                    }
                }, false, "predict");
    }

    public boolean predictByDet(Bitmap input) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (det != null) {
                        det.predictImage(input, serviceConnection.detObserver);
                        return true;
                    } else {
                        LogUtils.w(TAG, "predict DetEngine is null!");
                        return false;
                    }
                }, false, "predict");
    }

    /**
     * Blocking detection on the calling thread; null on any failure.
     */
    public DetResult predictBlockingByDet(String inputPath) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (det != null) {
                        return det.predictImagePathBlocking(inputPath);
                    } else {
                        LogUtils.w(TAG, "predictBlocking paddleOcr is null!");
                        return null;
                    }
                }, null, "predictBlocking");
    }

    public DetResult predictBlockingByDet(Bitmap input) {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (det != null) {
                        return det.predictImageBlocking(input);
                    } else {
                        LogUtils.w(TAG, "predictBlocking paddleOcr is null!");
                        return null;
                    }
                }, null, "predictBlocking");
    }

    /**
     * Returns the classification model version, or null when not connected or on failure.
     */
    public String getClassifyVersion() {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (classification != null) {
                        return classification.getModelVersion();
                    } else {
                        LogUtils.w(TAG, "getClassifyVersion classification is null!");
                        return null;
                    }
                }, null, "getClassifyVersion");
    }

    /**
     * Boxed because Action returns an object; -1 covers a missing engine, no connection and a
     * RemoteException alike.
     */
    public int getOcrVersion() {
        return runAction(
                (IOcrEngine ocr, IClassifyEngine classification, IPaddleEngine paddleOcr, IDetEngine det) -> {
                    if (ocr != null) {
                        return Integer.valueOf(ocr.getModelVersion());
                    } else {
                        LogUtils.w(TAG, "getOcrVersion ocrEngine is null!");
                        return Integer.valueOf(-1);
                    }
                }, Integer.valueOf(-1), "getOcrVersion").intValue();
    }

    /**
     * Returns 1 when already connected, -1 when there is no context or no explicit intent, and 0
     * when a bind was requested; runAction only waits for the connection after 0.
     */
    public final int connectToEngine() {
        synchronized (lock) {
            // Only a completed connection counts here. A call made while a bind is still pending
            // unbinds that one and issues another bindService.
            if (serviceConnection != null) {
                LogUtils.d(TAG, "connectToEngine has connected, return");
                return 1;
            }

            if (appContext == null) {
                LogUtils.e(TAG, "mContext is null, return");
                return -1;
            }

            final Intent intent = Utils.createExplicitFromImplicitIntent(appContext);
            if (intent == null) {
                LogUtils.d(TAG, "explicitIntent is null");
                return -1;
            }
            // Drops a bind still pending or left by binder death before starting a new one, so at
            // most one binding is held at a time.
            if (boundConnection != null) {
                appContext.unbindService(boundConnection);
                boundConnection = null;
            }
            // A fresh Connection per bind gives each binding its own observers and engines.
            final Connection connection = new Connection();
            boundConnection = connection;
            // The boolean from bindService is not checked, so 0 only means a bind was requested;
            // if no connection follows, runAction's second wait runs its full 3 seconds.
            appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            return 0;
        }
    }

    /**
     * With the permit free and no connection: the first tryAcquire takes it (1 to 0),
     * connectToEngine binds and returns 0, the second wait ends when onServiceConnected gives it
     * back or after 3s, then releaseSemaphore returns it to 1. When already connected, only the
     * first acquire happens, which still makes concurrent callers wait their turn.
     */
    public final <R> R runAction(Action<R> action, R defaultValue, String actionName) {
        LogUtils.d(TAG, "runAction()");

        LogUtils.d(TAG, "connectToEngineSync connecting...");
        // The semaphore is released once the service connects, so a fresh bind waits up to 3s here.
        try {
            LogUtils.d(TAG, "connectToEngineSync start acquire "
                    + connectSemaphore.tryAcquire(3L, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "connectToEngineSync mSemaphore.tryAcquire() exception: ", e);
        }

        int ret = connectToEngine();
        if (ret == 0) {
            try {
                LogUtils.d(TAG, "connectToEngineSync end acquire "
                        + connectSemaphore.tryAcquire(3L, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "runAction(), mSemaphore.tryAcquire() exception: ", e);
            }
        }

        // releaseSemaphore adds a permit only when none is left, so the count never goes above 1
        // despite the several places that release it.
        releaseSemaphore();

        // Timeouts are only logged, so this is where a failed or slow bind shows up: a null
        // connection returns the default value.
        final Connection conn = serviceConnection;
        synchronized (lock) {
            if (conn == null) {
                LogUtils.w(TAG, actionName + " failed: not bind to OCR engine");
                return defaultValue;
            } else {
                LogUtils.d(TAG, "exe mServiceConnection.runAction()");
                // The cast is unchecked; performAction returns either the action's value or
                // defaultValue, both of type R.
                return (R) Connection.performAction(conn, action, defaultValue, actionName);
            }
        }
    }

    /**
     * The instance monitor makes the check and the release one step among callers of this method,
     * which keeps the permit count at most 1.
     */
    public final synchronized void releaseSemaphore() {
        if (connectSemaphore.availablePermits() <= 0) {
            connectSemaphore.release();
            LogUtils.w(TAG, "releaseSemaphore, current thread: " + Thread.currentThread().getId());
        }
    }

    /**
     * appContext is kept, so a later runAction will bind again because serviceConnection is now
     * null.
     */
    public void shutdown() {
        synchronized (lock) {
            LogUtils.d(TAG, "shutdown");
            if (serviceConnection != null) {
                Connection.disconnect(serviceConnection);
            }
            releaseSemaphore();
        }
    }

    /**
     * Releasing the permit first frees any runAction waiting on it without a 3-second timeout.
     * Clearing the current connection makes the next call bind again, and connectToEngine then
     * unbinds the dead binding through boundConnection.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Any exception while unlinking or clearing is only logged, so a death notification
            // never throws back into the binder thread.
            try {
                LogUtils.w(TAG, "before availablePermits: " + connectSemaphore.availablePermits());
                releaseSemaphore();
                LogUtils.w(TAG, "after availablePermits: " + connectSemaphore.availablePermits());
                Connection connection = serviceConnection;
                if (connection != null && connection.service != null) {
                    LogUtils.w(TAG, "unlinkToDeath");
                    serviceConnection.service.asBinder().unlinkToDeath(deathRecipient, 0);
                    serviceConnection.clearServices();
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
            }
        }
    };

    /**
     * Called with lock held, either on the thread that delivers onServiceConnected or from
     * whichever thread runs clearServices, such as a binder thread after death or the thread
     * calling shutdown.
     */
    public interface OnConnectionListener {
        void onServiceConnected();

        void onServiceDisconnected();
    }
}
