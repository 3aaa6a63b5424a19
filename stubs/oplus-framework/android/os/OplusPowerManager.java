// Stand-in for the vendor OS framework's android.os.OplusPowerManager (not served by any registry).
package android.os;

import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.oplus.os.OplusScreenStatusListener;

import java.util.HashMap;
import java.util.Map;

/** Hands the platform's screen on/off broadcasts to the registered listeners. */
public class OplusPowerManager {
    private static final Map<OplusScreenStatusListener, BroadcastReceiver> RECEIVERS = new HashMap<>();

    public void registerScreenStatusListener(OplusScreenStatusListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    listener.onScreenOff();
                } else {
                    listener.onScreenOn();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        synchronized (RECEIVERS) {
            unregisterScreenStatusListener(listener);
            RECEIVERS.put(listener, receiver);
        }
        ActivityThread.currentApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterScreenStatusListener(OplusScreenStatusListener listener) {
        BroadcastReceiver receiver;
        synchronized (RECEIVERS) {
            receiver = RECEIVERS.remove(listener);
        }
        if (receiver != null) {
            ActivityThread.currentApplication().unregisterReceiver(receiver);
        }
    }
}
