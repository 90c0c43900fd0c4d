/*
 * Declares how an activity starts and stops picture-in-picture playback. Only the activity and the
 * channel name are required: the models and referrer default to null and the player position
 * defaults to 0.
 */
package tv.twitch.android.feature.pictureinpicture.pub

import android.app.Activity
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel

interface PictureInPictureServiceStarter {
    fun start(
        activity: Activity,
        channelName: String,
        channelModel: ChannelModel? = null,
        streamModel: StreamModel? = null,
        vodModel: VodModel? = null,
        collectionVodModel: CollectionVodModel? = null,
        playerPosition: Int = 0,
        referrer: String? = null
    )

    fun stop(activity: Activity)
}
