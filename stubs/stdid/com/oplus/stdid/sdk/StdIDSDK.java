// Stand-in for the stdid SDK (com.oplus.stdid), the device's standard-identifier service, which no registry serves.
package com.oplus.stdid.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.oplus.stdid.bean.StdIDInfo;

import java.util.UUID;

/**
 * The device unique id is made once, at random, and kept in the SharedPreferences file "stdid", so
 * it stays the same for the device until that file is cleared.
 */
public class StdIDSDK {
    private static final String STORE = "stdid";
    private static final String KEY_DUID = "duid";

    public static synchronized StdIDInfo getStdIds(Context context, int types) {
        StdIDInfo info = new StdIDInfo();
        if ((types & StdIDInfo.Type_DUID) != 0) {
            SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
            String duid = store.getString(KEY_DUID, null);
            if (duid == null) {
                duid = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString(KEY_DUID, duid).apply();
            }
            info.duid = duid;
        }
        return info;
    }
}
