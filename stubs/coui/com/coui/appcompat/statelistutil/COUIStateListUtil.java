// Stand-in for the COUI UI library's COUIStateListUtil: a colour state list of an enabled and a disabled colour.
package com.coui.appcompat.statelistutil;

import android.content.res.ColorStateList;

public class COUIStateListUtil {
    public static ColorStateList createColorStateList(int enabledColor, int disabledColor) {
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{disabledColor, enabledColor});
    }
}
