/*
 * Separates standard ads, which carry a player tracking snapshot, from three multiplayer ad
 * variants, of which only MultiplayerAd carries data.
 */
package tv.twitch.android.shared.ads.models

sealed class AdMetadataFormat {
    data class StandardAd(
        val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot
    ) : AdMetadataFormat()

    object AdFreeMultiplayerAd : AdMetadataFormat()

    object OutOfGeoMultiplayerAd : AdMetadataFormat()

    data class MultiplayerAd(
        val isUnknownRewardType: Boolean
    ) : AdMetadataFormat()
}
