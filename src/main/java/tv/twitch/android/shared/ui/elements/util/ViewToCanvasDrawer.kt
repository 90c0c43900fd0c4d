/*
 * Renders a view into a rectangle of a canvas, sizing and laying it out to that rectangle first.
 */
package tv.twitch.android.shared.ui.elements.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.View

import javax.inject.Inject

class ViewToCanvasDrawer @Inject constructor() {

    fun drawViewToCanvas(view: View, canvas: Canvas, coordinates: Rect) {
        // For example, Rect(10, 20, 110, 70) measures and lays out the view at exactly 100 by 50.
        view.measure(View.MeasureSpec.makeMeasureSpec(coordinates.width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(coordinates.height(), View.MeasureSpec.EXACTLY))
        view.layout(0, 0, coordinates.width(), coordinates.height())
        canvas.save()
        // Moves the origin to (10, 20) in that example; restore undoes it.
        canvas.translate(coordinates.left.toFloat(), coordinates.top.toFloat())
        // Clear the area first so the view isn't drawn on top of what was drawn there before.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        view.draw(canvas)
        canvas.restore()
    }
}
