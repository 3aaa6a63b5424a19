/*
 * Finds the device product id from the first non-empty of three system properties and checks it
 * against a fixed list of ids. The id is cached in the shared instance once a non-empty value is
 * found.
 */
package com.oplus.rom.tiredanalysis;

import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class ProductManager {

    private static ProductManager productManager;

    String mProductID;

    public static final String PRODUCT_ID_PROP = "ro.product.hw";

    public static final String PRODUCT_ID_PROP2 = "ro.boot.prjname";

    public static final String PRODUCT_ID_PROP3 = "ro.separate.soft";

    public static ProductManager getInstance() {
        if (productManager == null) {
            productManager = new ProductManager();
        }
        return productManager;
    }

    String TAG = "ProductManager";

    private String getProductId() {
        // An empty cache triggers a fresh read, so when all three properties are empty the lookup
        // repeats on every call; for example an empty ro.product.hw and a set ro.boot.prjname
        // returns the latter.
        if (TextUtils.isEmpty(mProductID)) {
            mProductID = SystemProperties.get(PRODUCT_ID_PROP, "");
            if (TextUtils.isEmpty(mProductID)) {
                mProductID = SystemProperties.get(PRODUCT_ID_PROP2, "");
                if (TextUtils.isEmpty(mProductID)) {
                    mProductID = SystemProperties.get(PRODUCT_ID_PROP3, "");
                }
            }
        }
        Log.d(TAG, "mProductID =  " + mProductID);
        return mProductID;
    }

    public String[] casioProduct =
            new String[] {
                "24606", "24679", "24678", "24703", "24716", "24608", "24706", "24705"
            };

    public boolean isProductCasio() {
        // Exact string match against the list; an empty id never matches.
        return Arrays.asList(casioProduct).contains(getProductId());
    }

}
