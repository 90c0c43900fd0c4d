package tv.twitch.android.feature.theatre.watchparty

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.watchpartysdk.sync.StreamLatencyProvider

/**
 * How far the channel's live stream runs behind its broadcaster, as the stream's player
 * measures it, so the watch party's video stays in step with the stream the viewer sees. The
 * channel's own broadcaster sees no delay; before the player has measured it, none is assumed.
 */
class TwitchStreamLatencyProvider(
    private val twitchPlayer: TwitchPlayer,
    private val twitchAccountManager: TwitchAccountManager,
    private val channelId: String
) : StreamLatencyProvider {
    override fun getLatency(): Long =
        if (twitchAccountManager.userId.toString() == channelId) {
            0L
        } else {
            twitchPlayer.handwaveLatencyMs.coerceAtLeast(0L)
        }
}
