// Stand-in for the vendor OS framework's com.oplus.multiuser.OplusMultiUserManager (not served by any registry).
package com.oplus.multiuser;

/** The vendor's system-clone user: this host has none. */
public class OplusMultiUserManager {
    private static final OplusMultiUserManager INSTANCE = new OplusMultiUserManager();

    public static OplusMultiUserManager getInstance() {
        return INSTANCE;
    }

    public boolean isMultiSystemUserId(int userId) {
        return false;
    }
}
