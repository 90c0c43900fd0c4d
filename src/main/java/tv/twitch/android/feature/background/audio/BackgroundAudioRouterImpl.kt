/*
 * Builds intents for BackgroundAudioNotificationService and starts the service, with one path for
 * live streams and one for VODs. Both paths put the playback session id, the channel and the
 * audio-only quality name under the same keys. The live path then adds the stream and a caller
 * bundle, while the VOD path adds the VOD model and a position. Both hand the intent to one
 * private helper that calls context.startService.
 */
package tv.twitch.android.feature.background.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.BackgroundAudioRouter

class BackgroundAudioRouterImpl @Inject constructor(private val context: Context) :
    BackgroundAudioRouter {

    override fun startBackgroundAudioNotificationServiceForLive(
        playbackSessionId: String,
        channel: ChannelModel,
        audioOnlyName: String,
        stream: StreamModel,
        bundle: Bundle
    ) {
        Intent(context, BackgroundAudioNotificationService::class.java).apply {
            putExtra("playbackSessionId", playbackSessionId)
            putExtra("channel", channel)
            putExtra("quality_name", audioOnlyName)
            putExtra("stream", stream)
            // This is added last, so any bundle entry whose key matches one of the extras above
            // replaces that extra.
            putExtras(bundle)
        }.also { attemptToStartServiceIfInForeground(it) }
    }

    override fun startBackgroundAudioNotificationServiceForVod(
        playbackSessionId: String,
        channelModel: ChannelModel?,
        audioOnlyName: String,
        vod: VodModel,
        vodPositionMs: Int?
    ) {
        val intent = Intent(context, BackgroundAudioNotificationService::class.java).apply {
            putExtra("playbackSessionId", playbackSessionId)
            putExtra("channel", channelModel)
            putExtra("quality_name", audioOnlyName)
            putExtra("vodModel", vod)
            putExtra("vodPosition", vodPositionMs)
        }
        attemptToStartServiceIfInForeground(intent)
    }

    /**
     * Both routes start the service through this method and no other.
     */
    private fun attemptToStartServiceIfInForeground(serviceIntent: Intent) {
        context.startService(serviceIntent)
    }
}
