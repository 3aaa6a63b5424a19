// Stand-in for the vendor OS framework's com.oplus.uifirst.OplusUIFirstManager (not served by any registry).
package com.oplus.uifirst;

import android.util.Log;

/** The UX thread boost steers the vendor scheduler, which this host hasn't got: requests are logged. */
public class OplusUIFirstManager {
    private static final OplusUIFirstManager INSTANCE = new OplusUIFirstManager();

    public static OplusUIFirstManager getInstance() {
        return INSTANCE;
    }

    public void setUxThreadValue(int pid, int tid, String value) {
        Log.d("OplusUIFirstManager", "ux value " + value + " for " + pid + "/" + tid);
    }
}
