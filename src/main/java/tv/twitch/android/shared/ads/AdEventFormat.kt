package tv.twitch.android.shared.ads

import tv.twitch.android.models.ads.AdFormat
import tv.twitch.android.shared.ads.models.AdEvent

/**
 * Whether an ad event belongs to a standard video ad, as opposed to a multiplayer ad.
 */
val AdEvent.SureStream.isStandardAd: Boolean
    get() = sureStreamAdMetadata.adFormat == AdFormat.StandardVideoAd

/**
 * Client-side ends read the format from the ad's tracking snapshot; audio ad ends are standard.
 */
val AdEvent.AdSessionEndedEvent.isStandardAd: Boolean
    get() = when (this) {
        is AdEvent.SureStream -> sureStreamAdMetadata.adFormat == AdFormat.StandardVideoAd
        is AdEvent.ClientSide.AdPlaybackCompleted ->
            adMetadata.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.adFormat == AdFormat.StandardVideoAd
        else -> true
    }
