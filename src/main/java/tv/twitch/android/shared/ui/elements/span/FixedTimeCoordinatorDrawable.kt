/*
 * Draws the first URL drawable until a fixed time, then the second one, falling back to the first
 * while the second is not ready. Both drawables push bounds changes into this drawable through
 * listeners registered at construction. The first drawable is destroyed on the first draw that
 * shows the second.
 */
package tv.twitch.android.shared.ui.elements.span

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable

/**
 * This is a special coordinating drawable to show an initial url drawable for a period of time before showing the final url drawable
 */
class FixedTimeCoordinatorDrawable(
    private val initialUrlDrawable: UrlDrawable,
    private val finalUrlDrawable: UrlDrawable,
    private val displayInitialDrawableUtilTimestamp: Long
) : BitmapDrawable() {

    init {
        // Whichever drawable reports new bounds last sets this drawable's bounds.
        initialUrlDrawable.setOnBoundsChangeListener { updateBoundsOnContentChange(it) }
        finalUrlDrawable.setOnBoundsChangeListener { updateBoundsOnContentChange(it) }
    }

    fun getInitialUrlDrawable(): UrlDrawable {
        return initialUrlDrawable
    }

    fun getFinalUrlDrawable(): UrlDrawable {
        return finalUrlDrawable
    }

    fun shouldDisplayInitialDrawable(): Boolean {
        return (System.currentTimeMillis() < displayInitialDrawableUtilTimestamp)
    }

    override fun draw(canvas: Canvas) {
        // The check uses System.currentTimeMillis, so the timestamp is in epoch milliseconds.
        if (shouldDisplayInitialDrawable() || !finalUrlDrawable.isReady()) {
            initialUrlDrawable.draw(canvas)
        } else {
            // The isDestroyed check stops destroy from being called again on later draws.
            if (!initialUrlDrawable.isDestroyed) {
                initialUrlDrawable.destroy()
            }
            finalUrlDrawable.draw(canvas)
        }
    }

    private fun updateBoundsOnContentChange(bounds: Rect?) {
        bounds?.let {
            this.bounds = it
        }
    }
}
