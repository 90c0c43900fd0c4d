package tv.twitch.android.shared.player

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences

class LandscapeChatHelper @Inject constructor(
    private val context: Context,
    private val theatreLayoutPreferences: TheatreLayoutPreferences,
    private val experience: Experience
) {
    /**
     * The width is a percent of the longer display side, so it does not depend on which side the
     * metrics report as width. For example, 2400 px at 30% gives 720 px on mobile.
     */
    fun getDefaultLandscapeChatWidth() = if (experience.isLandscapeMode(context) && shouldShowLandscapeChatByDefault()) {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val desiredScreenPercent = when (experience.currentExperience) {
            Experience.SupportedExperiences.Tablet -> DEFAULT_WIDTH_PERCENT_TABLET
            else -> DEFAULT_WIDTH_PERCENT_MOBILE
        }
        (Math.max(context.resources.displayMetrics.heightPixels, screenWidth) * (desiredScreenPercent /100f)).toInt()
    } else {
        // Not landscape, or chat is not shown by default, so there is no default width.
        0
    }

    /**
     * We show chat by default only if it's visible and the video is expanded.
     */
    fun shouldShowLandscapeChatByDefault() = theatreLayoutPreferences.isChatVisible() &&
            theatreLayoutPreferences.isVideoExpanded()

    /**
     * We treat chat as overlaid if we're in landscape, it's visible, and the video isn't expanded.
     */
    fun isOverlaidChat() = experience.isLandscapeMode(context) && theatreLayoutPreferences.isChatVisible() &&
            !theatreLayoutPreferences.isVideoExpanded()

    companion object {
        // Percent of the longer display side.
        private const val DEFAULT_WIDTH_PERCENT_MOBILE = 30
        private const val DEFAULT_WIDTH_PERCENT_TABLET = 25
    }
}
