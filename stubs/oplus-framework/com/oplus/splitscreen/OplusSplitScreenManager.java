// Stand-in for the vendor OS framework's com.oplus.splitscreen.OplusSplitScreenManager (not served by any registry).
package com.oplus.splitscreen;

import android.os.Bundle;

/** This host's window manager has no split screen: never in it, never minimised. */
public class OplusSplitScreenManager {
    private static final OplusSplitScreenManager INSTANCE = new OplusSplitScreenManager();

    public static OplusSplitScreenManager getInstance() {
        return INSTANCE;
    }

    public boolean isInSplitScreenMode() {
        return false;
    }

    public Bundle getSplitScreenStatus(String key) {
        return new Bundle();
    }
}
