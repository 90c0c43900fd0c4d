/*
 * Draws a circular progress ring: a full grey background ring, then a purple rounded arc starting
 * at the top whose sweep is proportional to a 0–1 percentage. animatePercentageChange runs an
 * ObjectAnimator that writes percentage through a custom Property. Each frame calls setPercentage,
 * which invalidates the view so onDraw redraws the arc. Both rings share one stroke width, and the
 * arc bounds are inset by half of it.
 */
package tv.twitch.android.feature.mads.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.feature.mads.R

/**
 * Determinate circle progress view which uses a [Canvas] to draw the progress ring.
 */
class CircleDeterminateProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Ring
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Draws the full unfilled ring underneath the progress arc.
     */
    private val backgroundRingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Half the stroke width. A stroke is centred on its path, so insetting by this keeps the whole
     * ring inside the clip bounds.
     */
    private val edgeOffset: Float
    private var percentage: Float = 0f
    private val boundsCopy = Rect()
    private val boundsRect = RectF()
    /**
     * Kept so a new change can cancel an animation still running.
     */
    private var objectAnimator: ObjectAnimator? = null
    /**
     * Lets ObjectAnimator read and write the private percentage without a public setter.
     */
    private val percentageProperty =
        object : Property<CircleDeterminateProgressView, Float>(Float::class.javaObjectType, "percentage") {
            override fun get(view: CircleDeterminateProgressView): Float = view.percentage
            override fun set(view: CircleDeterminateProgressView, value: Float) = view.setPercentage(value)
        }

    init {
        paint.color = resources.getColor(CoreR.color.twitch_purple_9)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        backgroundRingPaint.color = resources.getColor(CoreR.color.hinted_grey_10)
        backgroundRingPaint.style = Paint.Style.STROKE
        val ringWidth = resources.getDimension(R.dimen.ad_poll_vote_progress_ring_width)
        edgeOffset = ringWidth / 2
        paint.strokeWidth = ringWidth
        backgroundRingPaint.strokeWidth = ringWidth
    }

    /**
     * Sets the current ring progress in percentage from 0.0-1.0.
     * @param percentage the current progress in percentage from 0.0-1.0.
     */
    private fun setPercentage(percentage: Float) {
        this.percentage = percentage
        invalidate()
    }

    /**
     * Animates the progress change.
     */
    fun animatePercentageChange(newPercentage: Float) {
        // Starting from the current value means an interrupted animation continues from where it
        // stopped, for example 0.3 to 0.8 rather than jumping.
        val currentPercentage = percentage
        objectAnimator?.cancel()
        objectAnimator = ObjectAnimator.ofFloat(this, percentageProperty, currentPercentage, newPercentage)
        objectAnimator?.duration = 500
        objectAnimator?.interpolator = LinearOutSlowInInterpolator()
        objectAnimator?.start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Pass in the maximum bounds and clip the bounds within the canvas
        canvas?.let {
            canvas.getClipBounds(boundsCopy)
            boundsRect.set(
                boundsCopy.left.toFloat() + edgeOffset,
                boundsCopy.top.toFloat() + edgeOffset,
                boundsCopy.right.toFloat() - edgeOffset,
                boundsCopy.bottom.toFloat() - edgeOffset
            )
            canvas.drawArc(boundsRect, 270f, 360f, false, backgroundRingPaint)
            // 270° is the top of the circle, because 0° points right and angles grow clockwise.
            canvas.drawArc(boundsRect, 270f, translateProgressToSweepAngle(percentage), false, paint)
        }
    }

    private fun translateProgressToSweepAngle(percentage: Float): Float {
        // Example: 0.25 gives a 90° sweep, a quarter ring. The value is not clamped.
        return 360 * percentage
    }
}
