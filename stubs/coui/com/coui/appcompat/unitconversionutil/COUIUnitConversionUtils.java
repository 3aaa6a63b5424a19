// Stand-in for the COUI UI library's COUIUnitConversionUtils: a byte count as a size with its unit, by the platform's
// Formatter.
package com.coui.appcompat.unitconversionutil;

import android.content.Context;
import android.text.format.Formatter;

public class COUIUnitConversionUtils {
    private final Context mContext;

    public COUIUnitConversionUtils(Context context) {
        mContext = context;
    }

    public String getUnitValue(long bytes) {
        return Formatter.formatFileSize(mContext, bytes);
    }
}
