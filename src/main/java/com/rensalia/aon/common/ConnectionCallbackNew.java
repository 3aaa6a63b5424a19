package com.rensalia.aon.common;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * State of the connection to the AON service, with its component and binder.
 */
public interface ConnectionCallbackNew {
    void onServiceConnect(ComponentName name, IBinder service);

    void onServiceDisconnect(ComponentName name);
}
