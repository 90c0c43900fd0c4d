/*
 * Maps animation progress onto a symmetric S-curve: the first half rises as a power curve, and the
 * second half mirrors it around the midpoint.
 */
package tv.twitch.android.shared.ui.elements.animation

import android.view.animation.Interpolator

/**
 * Symmetric ease-in/ease-out curve whose steepness is set by [power].
 */
class EaseInEaseOutInterpolator(
    private val power: Double
) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        var x = input * 2
        return if (x < 1f) {
            (.5 * Math.pow(x.toDouble(), power)).toFloat()
        } else {
            // Mirrors the second half; with power 2, input 0.75 gives x 0.5 and output 0.875,
            // matching 0.25 giving 0.125.
            x = 2 - x
            (1 - .5 * Math.pow(x.toDouble(), power)).toFloat()
        }
    }
}
