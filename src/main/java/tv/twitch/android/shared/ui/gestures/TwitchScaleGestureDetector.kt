/*
 * Wraps the platform ScaleGestureDetector so the callback only hears scale steps of more than five
 * percent in either direction.
 */
package tv.twitch.android.shared.ui.gestures

import android.content.Context
import android.view.ScaleGestureDetector

class TwitchScaleGestureDetector(
    context: Context,
    onScale: (Float) -> Unit
) : ScaleGestureDetector(
    context,
    object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor

            // Returning false keeps the detector's baseline, so small steps add up: 1.03 is
            // dropped, but a later 1.06 from that baseline is reported.
            return if (scaleFactor > 1.05f || scaleFactor < 0.95f) {
                onScale.invoke(scaleFactor)
                true
            } else {
                false
            }
        }
    }
) {
    companion object
}
