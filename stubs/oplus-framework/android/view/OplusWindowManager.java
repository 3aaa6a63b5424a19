// Stand-in for the vendor OS framework's android.view.OplusWindowManager (not served by any registry).
package android.view;

import android.graphics.Bitmap;

import com.oplus.app.OplusScreenShotOptions;
import com.oplus.app.OplusScreenShotResult;
import com.oplus.app.OplusWindowInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The vendor window manager. This host has no compositor to list windows or capture them: it sees no window and
 * refuses a capture, as the callers expect when the system can't give one.
 */
public class OplusWindowManager {
    public List<OplusWindowInfo> getAllVisibleWindowInfo() {
        return new ArrayList<>();
    }

    public OplusScreenShotResult getScreenshot(OplusScreenShotOptions options) {
        throw new UnsupportedOperationException("no display to capture");
    }

    public Bitmap getSnapshotForTask(int taskId) {
        return null;
    }
}
