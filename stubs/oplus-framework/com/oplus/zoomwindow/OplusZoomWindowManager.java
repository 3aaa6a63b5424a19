// Stand-in for the vendor OS framework's com.oplus.zoomwindow.OplusZoomWindowManager (not served by any registry).
package com.oplus.zoomwindow;

import android.content.Intent;
import android.os.Bundle;

/**
 * This host's window manager has no zoom (floating) windows: no app supports one, none is shown, and a start
 * fails with the code the callers check for.
 */
public class OplusZoomWindowManager {
    public static final int RESULT_FAILED = -91;
    private static final OplusZoomWindowManager INSTANCE = new OplusZoomWindowManager();

    public static OplusZoomWindowManager getInstance() {
        return INSTANCE;
    }

    public OplusZoomWindowInfo getCurrentZoomWindowState() {
        return new OplusZoomWindowInfo();
    }

    public boolean isSupportZoomMode(String packageName, int userId, String callPackage, Bundle extras) {
        return false;
    }

    public int startZoomWindow(Intent intent, Bundle options, int userId, String callPackage) {
        return RESULT_FAILED;
    }
}
