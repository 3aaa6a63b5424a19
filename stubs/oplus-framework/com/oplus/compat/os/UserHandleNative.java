// Stand-in for the vendor compat SDK's com.oplus.compat.os.UserHandleNative (not served by any registry).
package com.oplus.compat.os;

import android.os.UserHandle;

/** Hands on to the platform's user handles. */
public class UserHandleNative {
    public static UserHandle createUserHandle(int userId) {
        return UserHandle.of(userId);
    }

    public static int myUserId() {
        return UserHandle.myUserId();
    }

    public static int getUserId(int uid) {
        return UserHandle.getUserId(uid);
    }
}
