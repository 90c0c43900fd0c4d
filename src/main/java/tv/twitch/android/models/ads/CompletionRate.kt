package tv.twitch.android.models.ads

/**
 * How far an ad has played.
 */
enum class CompletionRate {
    Start,
    FirstQuartile,
    Midpoint,
    ThirdQuartile,
    Finish
}
