// Stand-in for the vendor OS framework's com.oplus.app.OplusScreenShotOptions (not served by any registry).
package com.oplus.app;

import android.graphics.Rect;

/** What android.view.OplusWindowManager.getScreenshot captures: the crop, the whole display or the given tasks. */
public class OplusScreenShotOptions {
    public Rect mSourceCrop;
    public boolean mFullDisplay;
    public int[] mTasks = new int[1];
}
