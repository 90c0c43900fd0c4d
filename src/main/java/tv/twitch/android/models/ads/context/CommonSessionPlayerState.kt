/*
 * Groups the player details that every ad session carries, whether live or VOD: content mode,
 * playback session id, player type, channel, size, visibility and audio-only mode.
 */
package tv.twitch.android.models.ads.context

import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.util.RandomUtil

data class CommonSessionPlayerState(
    val contentMode: ContentMode,
    val playbackSessionId: String,
    val playerType: VideoRequestPlayerType?,
    val channel: ChannelModel,
    val twitchCorrelator: String = RandomUtil.generateRandomHexadecimal32Characters(),
    val playerSize: PlayerSize,
    val isPlayerVisible: Boolean,
    val isAudioOnly: Boolean
)
