// Stand-in for the vendor DeepThinker SDK's com.oplus.deepthinker.sdk.app.IOplusDeepThinkerManager (not served).
package com.oplus.deepthinker.sdk.app;

import android.content.Context;

/** The vendor's on-device app classifier. It is not on this host: every app's type is unknown (-1). */
public interface IOplusDeepThinkerManager {
    int TYPE_UNKNOWN = -1;

    static IOplusDeepThinkerManager getInstance(Context context) {
        return packageName -> TYPE_UNKNOWN;
    }

    int getAppType(String packageName);
}
