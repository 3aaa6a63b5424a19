// Stand-in for the vendor OS framework's com.oplus.osense.OsenseResClient (not served by any registry).
package com.oplus.osense;

import android.os.Bundle;
import android.util.Log;

/** System resource requests steer the vendor scheduler, which this host hasn't got: they are logged. */
public class OsenseResClient {
    private final String mOwner;

    private OsenseResClient(String owner) {
        mOwner = owner;
    }

    public static OsenseResClient get(Class<?> owner) {
        return new OsenseResClient(owner.getName());
    }

    public void requestSysResource(int event, Bundle params) {
        Log.d("OsenseResClient", mOwner + " requests " + event + " " + params);
    }

    public void releaseSysResource(int event) {
        Log.d("OsenseResClient", mOwner + " releases " + event);
    }
}
