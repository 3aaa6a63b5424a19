// Stand-in for the COUI UI library's COUIDarkModeUtil: night mode of a context and force dark of a view.
package com.coui.appcompat.darkmode;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public class COUIDarkModeUtil {
    public static boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setForceDarkAllow(View view, boolean allow) {
        view.setForceDarkAllowed(allow);
    }
}
