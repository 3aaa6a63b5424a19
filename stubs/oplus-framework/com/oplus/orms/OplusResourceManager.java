// Stand-in for the vendor OS framework's com.oplus.orms.OplusResourceManager (not served by any registry).
package com.oplus.orms;

import android.util.Log;

import com.oplus.orms.info.OrmsSaParam;

/** Scene actions steer the vendor resource scheduler, which this host hasn't got: they are logged. */
public class OplusResourceManager {
    private final String mOwner;

    private OplusResourceManager(String owner) {
        mOwner = owner;
    }

    public static OplusResourceManager getInstance(Class<?> owner) {
        return new OplusResourceManager(owner.getName());
    }

    public void ormsSetSceneAction(OrmsSaParam param) {
        Log.d("OplusResourceManager", mOwner + ": scene " + param.scene + " " + param.packageName + " " + param.action);
    }
}
