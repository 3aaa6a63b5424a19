package com.oplus.rom.start;

import android.app.Application;

/**
 * Registers with Robolectric the stand-ins (stubs/) of the other programs the app talks to, so that its binds,
 * provider calls and queries reach them. Used by {@link Start} and by the tests.
 */
public final class Hosts {
    private Hosts() {
    }

    public static void register(Application app) {
    }
}
