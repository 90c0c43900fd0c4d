/*
 * Closed set of overlay layout cases: multistream with an optional id, a single stream, a hosted
 * stream with its channel, or a preview theatre.
 */
package tv.twitch.android.shared.player.overlay

import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel

sealed class OverlayLayoutConfiguration {
    data class MultiStream(
        val streamModel: StreamModel,
        private val multiStreamId: String?
    ) : OverlayLayoutConfiguration()
    data class Stream(
        val streamModel: StreamModel
    ) : OverlayLayoutConfiguration()
    data class HostedStream(
        val channelModel: ChannelModel,
        val hostedStream: StreamModel
    ) : OverlayLayoutConfiguration()
    /**
     * A single shared instance with no data.
     */
    object PreviewTheatre : OverlayLayoutConfiguration()
}
