/*
 * Creates a clip from a VOD or a live stream through the clips API, then hands the returned slug
 * to CreateClipPoller to get the clip. Both public methods pass into createClip with the matching
 * CreateClipMode and ids.
 */
package tv.twitch.android.shared.clips.create

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.clips.CreateClipMode
import tv.twitch.android.shared.api.pub.clips.IClipsApi

class CreateClipFetcher @Inject constructor(
    private val clipsApi: IClipsApi,
    private val createClipPoller: CreateClipPoller) {

    fun createClipForVod(vodModel: VodModel, offsetSeconds: Long): Single<ClipModel> =
        createClip(CreateClipMode.VOD, vodModel.numericId, vodModel.channel?.id ?: 0, offsetSeconds)

    fun createClipForStream(streamModel: StreamModel, offsetSeconds: Long): Single<ClipModel> =
        createClip(CreateClipMode.LIVE, streamModel.id, streamModel.channelId, offsetSeconds)

    private fun createClip(
        clipMode: CreateClipMode,
        sourceId: Long,
        channelId: Int,
        offset: Long
    ): Single<ClipModel> = clipsApi.createClip(clipMode, sourceId, channelId, offset.toDouble()).flatMap {
        // A missing slug fails the Single with an error instead of polling.
        it.clipSlugId?.let(
            createClipPoller::createSingle
        ) ?: Single.error(Throwable("Null clip slug"))
    }
}
