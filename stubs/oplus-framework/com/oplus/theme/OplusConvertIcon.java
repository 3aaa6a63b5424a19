// Stand-in for the vendor OS framework's com.oplus.theme.OplusConvertIcon (not served by any registry).
package com.oplus.theme;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Icon conversion without a theme engine: the icon is drawn as it is. */
public class OplusConvertIcon {
    public static void initConvertIconForUser(Resources resources, int userId) {
    }

    public static Bitmap convertIconBitmap(Drawable icon, Resources resources, boolean isThirdPart) {
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }
}
