// Stand-in for the vendor OS framework's android.os.OplusKeyEventManager (not served by any registry).
package android.os;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the key-event interceptors by tag. The vendor input pipeline that would route the keys to them is not on
 * this host, so no key reaches an observer.
 */
public class OplusKeyEventManager {
    private static final String TAG = "OplusKeyEventManager";
    private static final OplusKeyEventManager INSTANCE = new OplusKeyEventManager();
    private final Map<String, OnKeyEventObserver> mObservers = new HashMap<>();

    public interface OnKeyEventObserver {
        void onKeyEvent(KeyEvent event);
    }

    public static OplusKeyEventManager getInstance() {
        return INSTANCE;
    }

    /** False when the tag already has an interceptor. */
    public synchronized boolean registerKeyEventInterceptor(Context context, String tag, OnKeyEventObserver observer,
            ArrayMap<Integer, Integer> keys) {
        if (mObservers.containsKey(tag)) {
            return false;
        }
        mObservers.put(tag, observer);
        Log.d(TAG, "intercepting " + keys.keySet() + " for " + tag);
        return true;
    }

    /** False when the tag has no interceptor or another one. */
    public synchronized boolean unregisterKeyEventInterceptor(Context context, String tag,
            OnKeyEventObserver observer) {
        return mObservers.remove(tag, observer);
    }
}
