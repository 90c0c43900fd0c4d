package tv.twitch.android.models.ads

/**
 * Where in the content an ad break falls.
 */
enum class AdBreakPosition {
    Preroll,
    Midroll,
    Postroll
}
