// Stand-in for the vendor compat SDK's com.oplus.compat.hardware.input.InputManagerNative (not served).
package com.oplus.compat.hardware.input;

import android.app.ActivityThread;
import android.hardware.input.InputManager;
import android.view.InputEvent;

/** Hands on to the platform's hidden InputManager call. */
public class InputManagerNative {
    public static boolean injectInputEvent(InputEvent event, int mode) {
        return ActivityThread.currentApplication().getSystemService(InputManager.class).injectInputEvent(event, mode);
    }
}
