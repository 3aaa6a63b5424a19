// Stand-in for the vendor OS framework's com.oplus.app.OplusWindowInfo (not served by any registry).
package com.oplus.app;

/** One visible window. */
public class OplusWindowInfo {
    public String packageName;
    public int taskId;
    public int windowingMode;
}
