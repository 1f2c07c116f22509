/* Stand-in for RichEditor (not served here): renders a laid-out view into a bitmap. */
package com.yuruiyin.richeditor.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The view must already be laid out (see ViewUtil.layoutView); its current size is used. */
    public static Bitmap getBitmap(View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
