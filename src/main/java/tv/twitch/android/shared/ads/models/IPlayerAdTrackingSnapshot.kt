/*
 * Read-only view of player and ad-break state that an ad request carries, as BaseAdRequestInfo
 * does, and that PlayerAdTrackingSnapshot supplies from its constructor values. Only
 * isFallbackPlayer has a body: it is true just when playerType is FallbackPlayer, and the shown
 * implementation does not override it.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.AdFormat
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerType
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodTrackingType

interface IPlayerAdTrackingSnapshot {
    val adFormat: AdFormat
    val playbackSessionId: String?
    val playerType: PlayerType
    val videoRequestPlayerType: VideoRequestPlayerType?
    val position: AdBreakPosition
    val timebreak: Int
    val channel: ChannelModel?
    val isFallbackPlayer: Boolean
        get() = playerType == PlayerType.FallbackPlayer

    val isPlayerVisible: Boolean
    val contentMode: ContentMode?
    val videoSessionId: String?
    val pbypEnabled: Boolean
    val vodTrackingType: VodTrackingType?
    val commercialId: String?
    val twitchCorrelator: String
    /**
     * These two ids are non-null; PlayerAdTrackingSnapshot fills each from its own RandomUtil call
     * when they are not given.
     */
    val adSessionId: String
    val streamModel: StreamModel?
    val isViewerLevelMidroll: Boolean
    val playerSize: PlayerSize?
}
