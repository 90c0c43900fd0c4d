/*
 * Computes mini player dimensions from a fixed thumbnail height and an aspect ratio, with a
 * minimum width.
 */
package tv.twitch.android.feature.theatre.common

import android.content.Context
import kotlin.math.max
import tv.twitch.android.core.resources.R

class MiniPlayerSize(private val context: Context, private val aspectRatio: Float) {

    companion object {
        fun create(context: Context, aspectRatio: Float): MiniPlayerSize {
            return MiniPlayerSize(context, aspectRatio)
        }
    }

    fun getWidth(): Int {
        val dimensionPxSize = context.resources.getDimensionPixelSize(R.dimen.overlay_thumbnail_height)
        val newWidth: Int = (dimensionPxSize * aspectRatio).toInt()
        // Example: a 100px height at ratio 1.5 gives 150, raised to a 200px minimum.
        return max(context.resources.getDimensionPixelSize(R.dimen.overlay_thumbnail_min_width), newWidth)
    }

    fun getHeight(): Int {
        // Derived from the clamped width, so that case yields 200/1.5 = 133, below the thumbnail
        // height.
        return (getWidth() / aspectRatio).toInt()
    }
}
