// Stand-in for the confetti library (com.github.jinatonic.confetti), which Maven Central does not serve.
// Only the members the celebrations code calls, under the library's names: plain shapes that fall, spin and fade.
package com.github.jinatonic.confetti;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.Interpolator;

public final class Utils {
    private Utils() {
    }

    /** Fully opaque for the first 90% of a confetto's life, then fades linearly to nothing. */
    public static Interpolator getDefaultAlphaInterpolator() {
        return input -> input >= 0.9f ? 1f - (input - 0.9f) * 10f : 1f;
    }

    /** A size x size bitmap holding a filled triangle of the given color. */
    public static Bitmap createTriangleBitmap(int color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Path path = new Path();
        path.moveTo(0, size);
        path.lineTo(size / 2f, 0);
        path.lineTo(size, size);
        path.close();
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }
}
