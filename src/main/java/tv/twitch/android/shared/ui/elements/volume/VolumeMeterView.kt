/*
 * Draws a horizontal audio level meter: a rounded bar whose filled length follows an rms value on
 * a -60 to 0 scale and whose color follows thresholds, plus, when showMarkers is on, four tick
 * marks and three text labels under it. Setting rms does not repaint directly; it starts an
 * animation that steps the private rmsInternal, and each step invalidates so onDraw repaints.
 * onMeasure takes the width from the parent and builds the height from the bar, marker, font and
 * padding sizes.
 */
package tv.twitch.android.shared.ui.elements.volume

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.Utility
import tv.twitch.android.core.resources.R

class VolumeMeterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Meter scale in the same units as rms: VOLUME_MIN maps to an empty bar and VOLUME_MAX to a
     * full one; VOLUME_LOW and VOLUME_WARNING pick the fill color.
     */
    companion object {
        private const val VOLUME_MIN = -60f
        private const val VOLUME_MAX = 0f
        private const val VOLUME_LOW = -15f
        private const val VOLUME_WARNING = -5f
        private const val VOLUME_CLIPPING = 0f
    }

    // region Default state values
    var showMarkers = true
    /**
     * Each assignment animates from the value currently shown to the new one, so the bar glides
     * instead of jumping.
     */
    var rms = -60f
        set(value) {
            field = value
            animateRmsChange(value)
        }
    /**
     * Value actually drawn; it starts equal to the initial rms of -60, which is an empty bar.
     */
    private var rmsInternal = rms
        set(value) {
            field = value
            invalidate()
        }

    // endregion
    // region Private layout measurements
    private val volumeBarHeight = Utility.dpToPixels(4f)
    private val volumeBarCornerRadius = volumeBarHeight / 2
    private val markerHeight = Utility.dpToPixels(10f)
    private val markerWidth = Utility.dpToPixels(1f)
    private val elementPadding = Utility.dpToPixels(4f)
    /**
     * Markers begin one padding below the bar and run for markerHeight.
     */
    private val markerStartY = volumeBarHeight + elementPadding
    private val markerStopY = markerStartY + markerHeight

    // endregion
    // region Private paints
    private val backgroundPaint = paintWithColor(ContextCompat.getColor(context, R.color.volume_level_background)).apply {
        strokeWidth = markerWidth

    }
    private val normalPaint = paintWithColor(ContextCompat.getColor(context, R.color.fill_success_new))
    private val warningPaint = paintWithColor(ContextCompat.getColor(context, R.color.warn))
    private val errorPaint = paintWithColor(ContextCompat.getColor(context, R.color.error))
    private val labelPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_alt)
        textSize = resources.getDimensionPixelSize(R.dimen.font_xsmall).toFloat()
    }
    private val fontHeight: Float = labelPaint.fontMetrics.descent - labelPaint.fontMetrics.ascent
    // endregion

    // region Private strings
    private val tooLowString: String
    private val justRightString: String
    private val tooHighString: String
    // endregion

    init {
        tooLowString = resources.getString(tv.twitch.android.core.strings.R.string.volume_too_low)
        justRightString = resources.getString(tv.twitch.android.core.strings.R.string.volume_just_right)
        tooHighString = resources.getString(tv.twitch.android.core.strings.R.string.volume_too_high)

        val a = context.theme.obtainStyledAttributes(attrs, tv.twitch.android.shared.ui.elements.R.styleable.VolumeMeterView, 0, 0)
        try {
            // Taken from the XML attribute, and true when the attribute is absent.
            showMarkers = a.getBoolean(tv.twitch.android.shared.ui.elements.R.styleable.VolumeMeterView_showMarkers, true)
        } finally {
            a.recycle()
        }
    }

    // region View overrides
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Label area is the marker, one line of text, and padding above and below the text; with
        // showMarkers false the view is only the 4dp bar tall.
        val labelHeight = if (showMarkers) markerHeight + fontHeight + 2 * elementPadding else 0f
        val totalHeight = volumeBarHeight + labelHeight
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight.toInt())
    }

    override fun onDraw(canvas: Canvas?) {
        val canvasNotNull = canvas ?: return // Early return if null
        // Inner markers sit at a quarter and three quarters of the width, e.g. 100 and 300 on a
        // 400 px view.
        val markerLowX = width * .25f
        val markerHighX = width * .75f
        drawVolumeBar(canvasNotNull)
        if (showMarkers) {
            // Draw warning markers
            drawWarningMarkers(canvasNotNull, markerLowX, markerHighX)
            // Draw warning labels
            drawWarningLabels(canvasNotNull, markerLowX, markerHighX)
        }
    }
    // endregion

    // region Draw helpers
    private fun drawVolumeBar(canvas: Canvas) {
        // Draw background
        canvas.drawRoundRect(0f, 0f, width.toFloat(), volumeBarHeight, volumeBarCornerRadius, volumeBarCornerRadius, backgroundPaint)

        // Draw rms
        val rmsWidth = width * (((rmsInternal - VOLUME_MIN) / (VOLUME_MAX - VOLUME_MIN)))
        // Example: rms -30 gives (-30 + 60) / 60 = 0.5, a half-width bar; -60 or lower gives zero
        // or less and nothing is drawn; values above 0 are clamped to the full width.
        if (rmsWidth > 0) {
            val width = if (rmsWidth > width) width.toFloat() else rmsWidth
            val rmsPaint = when {
                // Checked top down, so exactly -5 is red; -15 up to just under -5 is the warning
                // color, and below -15 is the normal color.
                rmsInternal >= VOLUME_WARNING -> errorPaint
                rmsInternal in VOLUME_LOW..VOLUME_WARNING -> warningPaint
                else -> normalPaint
            }
            canvas.drawRoundRect(0f, 0f, width, volumeBarHeight, volumeBarCornerRadius, volumeBarCornerRadius, rmsPaint)
        }
    }

    private fun drawWarningMarkers(
        canvas: Canvas,
        markerLowX: Float,
        markerHighX: Float
    ) {
        // Draw vertical marker lines
        canvas.drawLine(markerWidth / 2, markerStartY, markerWidth / 2, markerStopY, backgroundPaint)
        // The edge ticks are inset by half the stroke so the whole line stays inside the view.
        canvas.drawLine(markerLowX, markerStartY, markerLowX, markerStopY, backgroundPaint)
        canvas.drawLine(markerHighX, markerStartY, markerHighX, markerStopY, backgroundPaint)
        canvas.drawLine(width - markerWidth / 2, markerStartY, width - markerWidth / 2, markerStopY, backgroundPaint)
    }

    private fun drawWarningLabels(
        canvas: Canvas,
        markerLowX: Float,
        markerHighX: Float
    ) {
        // Font ascent is negative, so subtracting it moves the baseline down far enough that the
        // text top sits one padding below the markers.
        val ySpot = markerStopY + elementPadding - labelPaint.fontMetrics.ascent

        val justRightWidth = labelPaint.measureText(justRightString)
        // The middle label is shown only if all three labels plus two paddings fit in the width.
        val totalLabelWidth = labelPaint.measureText(tooLowString) + justRightWidth +
            labelPaint.measureText(tooHighString) + elementPadding * 2

        canvas.drawText(tooLowString, 0f, ySpot, labelPaint)
        // If there's space, draw the middle label. Otherwise don't.
        if (totalLabelWidth < width) {
            // Centers the middle label on the midpoint between the two inner markers.
            canvas.drawText(justRightString, (markerHighX + markerLowX - justRightWidth) / 2, ySpot, labelPaint)
        }
        // Right-aligns the high label against the view's end.
        canvas.drawText(tooHighString, width - labelPaint.measureText(tooHighString), ySpot, labelPaint)
    }
    // endregion

    private var currentAnimator: ValueAnimator? = null

    private fun animateRmsChange(targetRms: Float) {
        // Cancels any running animation so two animators never write rmsInternal at once; the new
        // one starts from the value shown mid-animation.
        currentAnimator?.cancel()
        currentAnimator = ValueAnimator.ofFloat(rmsInternal, targetRms).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            // Each frame assigns rmsInternal, whose setter calls invalidate to trigger a redraw.
            addUpdateListener { animator ->
                (animator.animatedValue as? Float)?.let { rmsInternal = it }
            }
            start()
        }
    }

    private fun paintWithColor(colorInt: Int) = Paint().apply {
        color = colorInt
    }
}
