package com.rensalia.aon.common;

import android.content.Context;
import android.os.Bundle;

import com.rensalia.aon.core.AONManager;
import com.rensalia.aon.utils.IAONService;

/**
 * Base of the AON engine clients: connects through AONManager and holds the service once it is there.
 */
public abstract class AONUnit {
    protected IAONService service;
    private final Context context;
    private ConnectionCallback connectionCallback;

    public AONUnit(Context context) {
        this.context = context;
    }

    /** The engine this client drives. */
    public abstract int getEngineType();

    /** Binds the AON service; once callback hears it connect, prepareService() takes it. */
    public void init(Context context, ConnectionCallback callback) {
        connectionCallback = callback;
        AONManager.getInstance().init(context != null ? context : this.context, callback);
    }

    /** Takes the connected AON service (null while it is not connected). */
    public void prepareService() {
        service = AONManager.getInstance().getAONService();
    }

    /** Leaves the AON service; the connection is released once no client needs it. */
    public void destroy() {
        if (connectionCallback != null) {
            AONManager.getInstance().removeConnectionCallback(connectionCallback);
            connectionCallback = null;
        }
        service = null;
        AONManager.getInstance().release();
    }

    /** The events of an engine: a code, or the extra data of a face. */
    public interface AONEventCallback {
        void onAONEvent(int engineType, int event);

        void onAONEvent(int engineType, Bundle extra);
    }
}
