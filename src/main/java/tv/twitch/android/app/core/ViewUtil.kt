package tv.twitch.android.app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import tv.twitch.android.core.resources.R

object ViewUtil {
    @JvmStatic
    fun isViewVisible(view: View?) = view?.visibility == View.VISIBLE

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        // Writes only when the state differs. The recursion below still visits every child either
        // way.
        if (view.isEnabled != enabled) {
            view.isEnabled = enabled
        }

        // Recurses through all descendants, so a whole subtree is enabled or disabled together.
        if (view is ViewGroup) {
            for (idx in 0 until view.childCount) {
                setEnabled(view.getChildAt(idx), enabled)
            }
        }
    }

    /**
     * Calculates how much the video content width should fill horizontally with peek, based on
     * whether the Videos pages are being shown on portrait mode.
     */
    @JvmStatic
    fun widthForVideoContentWithPeek(experience: Experience, context: Context): Int {
        // Phone in portrait: screen width minus the peek, so the next thumbnail shows at the edge.
        // For example, 1080 px minus a 120 px peek gives 960 px. Tablets and landscape use the
        // fixed thumbnail width.
        return if (experience.isPortraitMode(context) && !experience.isTablet()) {
            val videoPeekDimen = context.resources.getDimensionPixelSize(R.dimen.videos_page_thumbnail_peek)
            Utility.getScreenWidthInPixels(context) - videoPeekDimen
        } else {
            context.resources.getDimensionPixelSize(R.dimen.videos_page_thumbnail_width)
        }
    }

    /**
     * Takes in the total screen width, along with a minimum pixel value, and two percent values - one for tablets, one for phones.
     * Returns the resulting width in pixels, taking the largest of the percent times the total width, or the minimum, truncated to an integer.
     */
    fun getViewWidthPxByWidthPercent(
        context: Context,
        experience: Experience,
        minWidthPxDimenResId: Int,
        phoneWidthPercent: Float,
        tabletWidthPercent: Float,
        totalDisplayWidthPx: Int
    ): Int {
        // Chooses the percent through shouldShowTabletUI, not isTablet as in the method above.
        val widthPercent = if (experience.shouldShowTabletUI(context)) tabletWidthPercent else phoneWidthPercent

        // For example, 1000 px at 0.3 gives 300. With a 360 px minimum the result is 360. The
        // fraction is dropped by toInt.
        return max(
            totalDisplayWidthPx * widthPercent,
            context.resources.getDimensionPixelSize(minWidthPxDimenResId).toFloat()
        ).toInt()
    }
}
