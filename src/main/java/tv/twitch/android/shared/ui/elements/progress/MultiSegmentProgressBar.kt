package tv.twitch.android.shared.ui.elements.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import tv.twitch.android.app.core.applyMargins
import tv.twitch.android.core.resources.R

/**
 * Allows for quick creation of progress bars that have multiple segments, but single percentage (but
 * you can split the percentage across segments with weights!)
 *
 * Has a canvas override so that the segments don't stick out of the rounded edge
 */
class MultiSegmentProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {
    /**
     * Segment view ids in chain order; index i receives weight i.
     */
    private val spacerIds = mutableListOf<Int>()

    /**
     * Set the weights of each segment. Doesn't have to equal any specific number or percentage,
     * but be aware that comparisons between values are relative.
     *
     * i.e. (1, 2, 3, 4) is the same as (6, 12, 18, 24)
     */
    fun setWeights(newWeights: IntArray) {
        // A size change rebuilds the chain from these weights.
        if (newWeights.size != spacerIds.size) {
            setSegmentCount(newWeights)
        }

        when (newWeights.sum()) {
            0 -> {
                // A sum of 0 will cause the weights to not be applied correctly,
                // so keep it uniform to avoid visibility changes and support an empty state
                if (spacerIds.isNotEmpty()) {
                    // Recurses once with all-ones weights, whose sum is never zero.
                    setWeights(IntArray(spacerIds.size) { 1 })
                }
            }
            else -> {
                // Deferred to the view's message queue; the delayed transition animates the change
                // between constraint states.
                post {
                    TransitionManager.beginDelayedTransition(this, AutoTransition())
                    ConstraintSet().apply {
                        // Cloning keeps the chain constraints, so only the horizontal weights are
                        // replaced.
                        clone(this@MultiSegmentProgressBar)
                        spacerIds.forEachIndexed { index, id ->
                            setHorizontalWeight(id, newWeights.getOrElse(index) { 0 }.toFloat())
                        }
                        applyTo(this@MultiSegmentProgressBar)
                    }
                }
            }
        }
    }

    /**
     * Clips the children to the rounded bar shape so the segments don't draw past the edges.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        val path = Path()
        // Path rebuilt on every draw so the clip follows the current size.
        val radius = resources.getDimension(R.dimen.horizontal_progress_bar_radius)
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            radius,
            radius,
            Path.Direction.CW
        )
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
    }

    /**
     * Creates the number of segments for the size of the weights. So (50, 50) means that
     * two segments will be drawn in the view, while (25, 25, 25, 25) will show four in the view,
     * and so on.
     */
    private fun setSegmentCount(weights: IntArray) {
        val segmentCount = weights.size
        // Fewer than two weights returns before any views are removed, leaving the previous
        // segments in place.
        if (segmentCount < 2) return

        removeAllViews()
        spacerIds.clear()

        repeat (segmentCount) {
            makeSpacer().apply {
                spacerIds.add(id)
                // All but the first segment get the divider margin, leaving gaps between segments.
                if (it != 0) {
                    applyMargins(
                        0,
                        resources.getDimension(R.dimen.multi_option_bar_divider).toInt(),
                        0,
                        0
                    )
                }
                addView(this)
            }
        }

        ConstraintSet().apply {
            clone(this@MultiSegmentProgressBar)
            // The chain spans from the parent's left edge to its right edge.
            val chainParams = ConstraintSet.PARENT_ID to ConstraintSet.PARENT_ID
            // Spread-inside pins the end segments to the edges; because each spacer has zero
            // width, the weights split the width.
            createHorizontalChain(
                chainParams.first,
                ConstraintSet.LEFT,
                chainParams.second,
                ConstraintSet.RIGHT,
                spacerIds.toIntArray(),
                weights.toFloatArray(),
                ConstraintSet.CHAIN_SPREAD_INSIDE
            )
            applyTo(this@MultiSegmentProgressBar)
        }
    }

    private fun makeSpacer(): View {
        return View(context).apply {
            // Zero width lets the chain weights decide the width; the height fills the bar.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
            setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.prediction_blue,
                    context.theme
                )
            )
            // A generated id is required so ConstraintSet can reference the view.
            id = View.generateViewId()
        }
    }

    private fun IntArray.toFloatArray(): FloatArray {
        return map { it.toFloat() }.toFloatArray()
    }
}
