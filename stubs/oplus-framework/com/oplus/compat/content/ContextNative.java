// Stand-in for the vendor compat SDK's com.oplus.compat.content.ContextNative (not served by any registry).
package com.oplus.compat.content;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.UserHandle;

/** Hands on to the platform's hidden Context call. */
public class ContextNative {
    public static boolean bindServiceAsUser(Context context, Intent intent, ServiceConnection connection, int flags,
            UserHandle user) {
        return context.bindServiceAsUser(intent, connection, flags, user);
    }
}
