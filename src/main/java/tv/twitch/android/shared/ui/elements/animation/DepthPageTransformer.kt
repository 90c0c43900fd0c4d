package tv.twitch.android.shared.ui.elements.animation

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import tv.twitch.android.app.core.Utility

class DepthPageTransformer : ViewPager2.PageTransformer {
    companion object {
        private const val MIN_SCALE = 0.8f
        private const val SCALE_FACTOR = 1f - MIN_SCALE
        private val OFFSET = Utility.dpToPixels(2f).toInt()
    }

    /**
     * Scale is 1 at position 0 and falls linearly to MIN_SCALE at ±1; for example, position 0.5
     * gives 0.5 * 0.2 + 0.8 = 0.9.
     */
    private fun calculateScaleFactor(position: Float) = (1f - Math.abs(position)) * SCALE_FACTOR + MIN_SCALE

    override fun transformPage(view: View, position: Float) {
        val scaleFactor = calculateScaleFactor(position)
        val pageWidth = view.width

        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 0) { // [-1,0]
            // Fade the page out and scale it down as it moves to the left
            view.alpha = 1 + position
            view.translationZ = 0f
            // Offsets most of the normal slide, so the outgoing page drifts left at only a tenth
            // of the swipe speed.
            view.translationX = pageWidth * -position * .9f
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else if (position <= 1) { // (0,1]
            // Shift the page to the left behind the current one and scale it.
            view.alpha = 1f
            // Cancels the page's own offset so it waits behind the current page, then nudges it
            // right by the scale gap and by up to OFFSET pixels.
            view.translationX = -position * pageWidth +
                    (pageWidth * ((1 - scaleFactor) / 4)) + position * OFFSET
            // Below the outgoing page's 0, so the incoming page stays underneath until it takes
            // the centre.
            view.translationZ = -1f
            view.scaleY = scaleFactor
            view.scaleX = scaleFactor
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
