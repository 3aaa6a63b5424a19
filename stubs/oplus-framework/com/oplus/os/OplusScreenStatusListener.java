// Stand-in for the vendor OS framework's com.oplus.os.OplusScreenStatusListener (not served by any registry).
package com.oplus.os;

/** Told when the screen goes on or off; registered with android.os.OplusPowerManager. */
public abstract class OplusScreenStatusListener {
    public abstract void onScreenOn();

    public abstract void onScreenOff();
}
