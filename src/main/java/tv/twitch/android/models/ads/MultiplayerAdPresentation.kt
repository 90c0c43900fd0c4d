package tv.twitch.android.models.ads

/**
 * Sealed, so a when over these states must cover every case; adding one breaks exhaustive callers.
 */
sealed class MultiplayerAdPresentation {
    object Inactive : MultiplayerAdPresentation()

    /**
     * A standard ad is played because the user is outside a region in which Multiplayer Ads is active.
     */
    object StandardAdDueToOutOfGeo : MultiplayerAdPresentation()

    /**
     * Multiplayer Ad and Metadata.
     */
    data class AdAndMadMetadata(val rewardType: RewardType) : MultiplayerAdPresentation()

    /**
     * Multiplayer Metadata is populated without an Ad.
     */
    object MadMetadataOnly : MultiplayerAdPresentation()

    /**
     * An Ad Poll is active and presented to the viewer.
     */
    object AdPollActive : MultiplayerAdPresentation()
}
