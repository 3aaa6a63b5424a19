// Stand-in for the vendor wrapper SDK's com.oplus.wrapper.os.UserHandle (not served by any registry).
package com.oplus.wrapper.os;

/** Hands on to the platform's user handles. */
public class UserHandle {
    public static final android.os.UserHandle CURRENT = android.os.UserHandle.CURRENT;

    public static int getUserId(int uid) {
        return android.os.UserHandle.getUserId(uid);
    }
}
