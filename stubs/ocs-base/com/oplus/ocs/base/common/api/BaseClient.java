// Stand-in for the OCS base SDK (com.oplus.ocs.base), the device's capability-service client library.
package com.oplus.ocs.base.common.api;

import android.content.Context;
import android.os.Looper;

/** A client of a capability service, named by getClientName, called back on looper. */
public abstract class BaseClient<T> {
    private final Context context;
    private final Looper looper;

    protected BaseClient(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public Context getContext() {
        return context;
    }

    public Looper getLooper() {
        return looper;
    }

    public abstract String getClientName();
}
