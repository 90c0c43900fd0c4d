package tv.twitch.android.models.ads

/**
 * A stitched ad reached the given point of its playback.
 */
data class AdQuartileEvent(val quartile: CompletionRate)
