// Stand-in for the vendor OS framework's com.oplus.cust.OplusCfgFilePolicy (not served by any registry).
package com.oplus.cust;

import android.os.Environment;

import java.io.File;

/** Finds a configuration file in the customisation partitions, the product's first, then the system's. */
public class OplusCfgFilePolicy {
    private static final String[] ROOTS = {"/my_product", Environment.getRootDirectory().getPath()};

    /** The first existing file, or null. */
    public static File getCfgTopPriorityFile(String fileName, String path, int type) {
        for (String root : ROOTS) {
            File file = new File(root + path, fileName);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }
}
