/*
 * Starts and stops the picture-in-picture service with explicit intents. start packs quality,
 * channel, stream, VOD, collection item, position and session ids into extras on an intent with
 * the action "first_load". stop sends a bare intent naming the same service class.
 */
package tv.twitch.android.feature.pictureinpicture

import android.app.Activity
import android.content.Intent
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager

class PictureInPictureServiceStarterImpl : PictureInPictureServiceStarter {
    override fun start(activity: Activity, quality: String, channel: ChannelModel?, stream: StreamModel?, vodModel: VodModel?, collectionVod: CollectionVodModel?, vodPosition: Int, collectionSessionId: String?) {
        // Read when start runs, so the service gets the session id current at that moment.
        val playbackSessionId = PlaybackSessionIdManager.getPlaybackSessionId()
        val i = Intent(activity, PictureInPictureService::class.java)
        i.action = "first_load"
        i.putExtra("quality_name", quality)
        i.putExtra("channel", channel)
        i.putExtra("vodModel", vodModel)
        i.putExtra("collectionItem", collectionVod)
        i.putExtra("stream", stream)
        // channelId is added only when a stream is given, so with a null stream that extra is
        // absent; the other nullable extras are put even when null.
        stream?.let { i.putExtra("channelId", it.channelId) }
        i.putExtra("vodPosition", vodPosition)
        i.putExtra("collectionSessionId", collectionSessionId)
        i.putExtra("playbackSessionId", playbackSessionId)
        activity.startService(i)
    }

    override fun stop(activity: Activity) {
        val serviceIntent = Intent(activity, PictureInPictureService::class.java)
        // stopService matches the service by component, so an intent without action or extras is
        // enough.
        activity.stopService(serviceIntent)
    }
}
