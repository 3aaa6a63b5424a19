// Stand-in for the vendor OS framework's screenshot result (not served by any registry).
package com.oplus.app;

import android.hardware.HardwareBuffer;

/** What android.view.OplusWindowManager.getScreenshot returns. */
public class OplusScreenShotResult {
    public HardwareBuffer mHardwareBuffer;
}
