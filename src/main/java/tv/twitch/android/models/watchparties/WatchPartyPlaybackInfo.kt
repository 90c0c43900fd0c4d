package tv.twitch.android.models.watchparties

/**
 * What the video service returned for playing a watch party: where its device proxy lives.
 */
data class WatchPartyPlaybackInfo(
    val deviceProxyBaseUrl: String
)
