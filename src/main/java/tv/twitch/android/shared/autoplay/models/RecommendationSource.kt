package tv.twitch.android.shared.autoplay.models

/**
 * Enum to add analytics info on the type of recommendation that was chosen.
 */
enum class RecommendationSource(val analyticsName: String) {
    /**
     * analyticsName strings are the values reported; changing one changes the analytics data.
     */
    SIMILAR("similar"),
    /**
     * Used only when an explicit next clip id was supplied.
     */
    NEXT_CLIP("next_clip"),
}
