/*
 * Draws its drawable vertically centred on the font's middle, optionally filling the span's width
 * behind it with a solid colour. getSize stretches the line metrics around that middle to fit the
 * drawable's height, and draw translates the canvas to the same middle.
 */
package tv.twitch.android.shared.ui.elements.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(private val imageDrawable: Drawable, private val backgroundColor: Int? = null) : ImageSpan(imageDrawable) {

    fun getImageDrawable(): Drawable = imageDrawable

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmPaint: Paint.FontMetricsInt?): Int {
        val d: Drawable = drawable
        val rect = d.bounds
        if (fmPaint != null) {
            val fmPaintPaint: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight = fmPaintPaint.descent - fmPaintPaint.ascent
            val centerY = fmPaintPaint.ascent + fontHeight / 2
            // Example: ascent -20 and descent 4 give centerY -8, so a 24-high drawable sets
            // ascent/top to -20 and bottom/descent to 4.
            fmPaint.ascent = centerY - (rect.bottom - rect.top) / 2
            fmPaint.top = fmPaint.ascent
            fmPaint.bottom = centerY + (rect.bottom - rect.top) / 2
            fmPaint.descent = fmPaint.bottom
        }
        // The span width is the right bound, so any left offset in the bounds is counted too.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = this.drawable

        if (backgroundColor != null) {
            // Save and restore keep the clip off the drawable drawn below.
            canvas.save()
            canvas.clipRect(
                x,
                top.toFloat(),
                drawable.bounds.right - drawable.bounds.left + x,
                bottom.toFloat()
            )
            canvas.drawColor(backgroundColor)
            canvas.restore()
        }
        canvas.save()
        val fmPaint = paint.fontMetricsInt
        val fontHeight = fmPaint.descent - fmPaint.ascent
        // y is the baseline, so baseline plus descent minus half the font height is the font's
        // vertical middle.
        val centerY = y + fmPaint.descent - fontHeight / 2
        val drawableHeight = drawable.bounds.bottom - drawable.bounds.top
        val transY = centerY - drawableHeight / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
