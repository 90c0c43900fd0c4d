/*
 * Fades and shrinks one child view of each pager page by its distance from the centre: full size
 * and opaque at position 0, falling linearly to the floor values one page away and held there
 * beyond.
 */
package tv.twitch.android.feature.discovery.ui

import android.view.View
import androidx.annotation.IdRes
import androidx.viewpager.widget.ViewPager
import kotlin.math.max
import kotlin.math.min

class AlphaScalePageTransformer(@IdRes private val viewId: Int) : ViewPager.PageTransformer {

    companion object {
        /**
         * The minimum scale of the page view.
         */
        private const val DEFAULT_CENTER = 0.9f
        private const val MIN_ALPHA = 0.4f
    }

    override fun transformPage(page: View, position: Float) {
        val videoPlayerResView = page.findViewById<View>(viewId)

        val scaleFactor = calculateTransformValue(DEFAULT_CENTER, position)
        // Example: at position -0.5 the raw value is 0.5, so scale is clamped up to 0.9 while
        // alpha is 0.5; at position 2 both sit at their floors, 0.9 and 0.4.
        val alpha = calculateTransformValue(MIN_ALPHA, position)

        videoPlayerResView.alpha = alpha
        // A NaN position passes through the else branch and the max and min calls as NaN, so
        // scaling is skipped while alpha is still assigned.
        if (!scaleFactor.isNaN()) {
            videoPlayerResView.scaleX = scaleFactor
            videoPlayerResView.scaleY = scaleFactor
        }
    }

    private fun calculateTransformValue(scaledValue: Float, position: Float) =
        min(
            1f,
            max(
                scaledValue,
                when {
                    position < -1 -> scaledValue // [-Infinity,-1)
                    position < 0 -> position + 1 // [-1,0)
                    position == 0f -> 1f // 0
                    position in 0f..1f -> 1 - position // (0,1]
                    position > 1 -> scaledValue // (1,+Infinity)
                    else -> position // NaN
                }
            )
        )
}
