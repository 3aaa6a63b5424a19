// Stand-in for the vendor Epona IPC SDK's com.oplus.epona.Epona (not served by any registry).
package com.oplus.epona;

import android.content.Context;

/** The app calls only init: the IPC router keeps the application context. */
public class Epona {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
