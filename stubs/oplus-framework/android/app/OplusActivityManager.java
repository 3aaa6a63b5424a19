// Stand-in for the vendor OS framework's android.app.OplusActivityManager (not served by any registry).
package android.app;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;

import com.oplus.app.OplusAppInfo;

import java.util.ArrayList;
import java.util.List;

/** Answers from the platform's running tasks: each is a full-screen task on the default display. */
public class OplusActivityManager {
    private static final String TAG = "OplusActivityManager";
    private static final int WINDOWING_MODE_FULLSCREEN = 1;

    private static List<ActivityManager.RunningTaskInfo> tasks() {
        Application app = ActivityThread.currentApplication();
        return app.getSystemService(ActivityManager.class).getRunningTasks(Integer.MAX_VALUE);
    }

    public ComponentName getTopActivityComponentName() throws RemoteException {
        List<ActivityManager.RunningTaskInfo> tasks = tasks();
        return tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }

    public List<OplusAppInfo> getAllTopAppInfos() throws RemoteException {
        PackageManager pm = ActivityThread.currentApplication().getPackageManager();
        List<OplusAppInfo> infos = new ArrayList<>();
        for (ActivityManager.RunningTaskInfo task : tasks()) {
            if (task.topActivity == null) {
                continue;
            }
            OplusAppInfo info = new OplusAppInfo();
            info.topActivity = task.topActivity;
            info.windowingMode = WINDOWING_MODE_FULLSCREEN;
            try {
                info.appInfo = pm.getApplicationInfo(task.topActivity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            infos.add(info);
        }
        return infos;
    }

    /** The vendor activity manager's control-center launch has no counterpart here: it is only logged. */
    public void handleAppFromControlCenter(String alias, int uid) throws RemoteException {
        Log.d(TAG, "handleAppFromControlCenter " + alias + " uid " + uid);
    }
}
