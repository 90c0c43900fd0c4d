/*
 * Fills the whole drawing area with a bitmap shader built once, when the paint is created, from
 * the given drawable, tiled on both axes by tileMode. Alpha and colour filter go onto that shared
 * paint, and each setter triggers a redraw.
 */
package tv.twitch.android.shared.ui.elements.drawable

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Fills its bounds with [drawable] repeated (or mirrored, or clamped) by [tileMode].
 */
class TileDrawable(drawable: Drawable, tileMode: Shader.TileMode) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(drawable.toTileBitmap(), tileMode, tileMode)
    }

    override fun draw(canvas: Canvas) {
        // drawPaint covers the canvas's entire clip rather than getBounds(), and the shader's
        // tiles start at the canvas origin.
        canvas.drawPaint(paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = paint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun Drawable.toTileBitmap(): Bitmap {
        // A BitmapDrawable that already has a bitmap gives that same bitmap to the shader, without
        // copying it.
        if (this is BitmapDrawable && bitmap != null) {
            return bitmap
        }
        // Drawables without an intrinsic size, such as a colour that reports -1, are rendered into
        // a 1×1 bitmap, so the tile is a single pixel.
        val width = intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, width, height)
        draw(canvas)
        return bitmap
    }
}
