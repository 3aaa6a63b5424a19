// Stand-in for the vendor OS framework's com.oplus.orms.info.OrmsSaParam (not served by any registry).
package com.oplus.orms.info;

/** A scene action: its scene, the package and the action type. */
public class OrmsSaParam {
    public final String scene;
    public final String packageName;
    public final int action;

    public OrmsSaParam(String scene, String packageName, int action) {
        this.scene = scene;
        this.packageName = packageName;
        this.action = action;
    }
}
