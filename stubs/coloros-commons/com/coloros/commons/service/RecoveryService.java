// Stand-in for the vendor commons library's com.coloros.commons.service.RecoveryService (not served by any registry).
package com.coloros.commons.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * A service the system's settings reset starts: each start runs the subclass's doRecoveryOperation once, then the
 * service stops.
 */
public abstract class RecoveryService extends Service {
    public abstract boolean doRecoveryOperation(Context context);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean done = doRecoveryOperation(this);
        Log.d("RecoveryService", getClass().getSimpleName() + " recovered: " + done);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
