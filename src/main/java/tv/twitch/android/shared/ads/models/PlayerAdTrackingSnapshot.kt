/*
 * Implements IPlayerAdTrackingSnapshot by taking every property as a constructor val, so the
 * values are fixed once it is built. It does not override isFallbackPlayer, which still comes from
 * playerType. It is not a data class, so two snapshots compare by identity.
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
import tv.twitch.android.util.RandomUtil

/**
 * Nine parameters have no default, including nullable ones such as contentMode and channel.
 * adSessionId and twitchCorrelator each default to their own RandomUtil call, so snapshots built
 * without them get independently generated ids. liveLatency is private and is not part of the
 * interface.
 */
class PlayerAdTrackingSnapshot(
    override val contentMode: ContentMode?,
    override val playbackSessionId: String?,
    override val playerType: PlayerType,
    override val videoRequestPlayerType: VideoRequestPlayerType?,
    override val position: AdBreakPosition,
    override val timebreak: Int,
    override val channel: ChannelModel?,
    override val streamModel: StreamModel? = null,
    override val vodTrackingType: VodTrackingType? = null,
    override val pbypEnabled: Boolean = false,
    override val commercialId: String? = null,
    private val liveLatency: Long? = null,
    override val adSessionId: String = RandomUtil.generateRandomHexadecimal32Characters(),
    override val twitchCorrelator: String = RandomUtil.generateRandomHexadecimal32Characters(),
    override val videoSessionId: String?,
    override val isViewerLevelMidroll: Boolean = false,
    override val playerSize: PlayerSize? = null,
    override val adFormat: AdFormat = AdFormat.StandardVideoAd,
    override val isPlayerVisible: Boolean
) :
    IPlayerAdTrackingSnapshot
