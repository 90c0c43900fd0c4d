package tv.twitch.android.models.watchparties

/**
 * Whether the viewer may play a watch party: eligible with a token, or why not.
 */
sealed class WatchPartyPlaybackResponse {
    data class Eligible(
        val primeVideoContentMetadata: PrimeVideoContentMetadataModel,
        val playbackToken: String,
        val playbackInfo: WatchPartyPlaybackInfo
    ) : WatchPartyPlaybackResponse()

    object RegionBlocked : WatchPartyPlaybackResponse()

    object ShowNoPrime : WatchPartyPlaybackResponse()

    object Unknown : WatchPartyPlaybackResponse()
}
