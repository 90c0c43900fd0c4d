/*
 * Declares how background audio playback starts, with one entry for a live stream and one for a
 * video on demand.
 */
package tv.twitch.android.routing.routers

import android.os.Bundle
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel

interface BackgroundAudioRouter {
    fun startBackgroundAudioNotificationServiceForLive(
        playbackSessionId: String,
        channel: ChannelModel,
        audioOnlyName: String,
        stream: StreamModel,
        bundle: Bundle
    )

    /**
     * Unlike the live entry, the channel may be null here, and a nullable start position in
     * milliseconds is passed instead of a bundle.
     */
    fun startBackgroundAudioNotificationServiceForVod(
        playbackSessionId: String,
        channelModel: ChannelModel?,
        audioOnlyName: String,
        vod: VodModel,
        vodPositionMs: Int?
    )
}
