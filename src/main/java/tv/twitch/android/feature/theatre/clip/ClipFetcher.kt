/*
 * Turns the injected playable into a clip and pairs it with the channel that owns it, plus the VOD
 * when the clip points into one. fetchClipWithChannelAndVod starts from fetchClipIfNecessary, then
 * chooses between a VOD lookup and a channel lookup, and passes the whole chain through async().
 * No state is kept between calls, so each call makes its requests again.
 */
package tv.twitch.android.feature.theatre.clip

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.Playable
import tv.twitch.android.models.PlayableId
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.util.async
import tv.twitch.android.util.then

/**
 * To fetch the clip and to load model if necessary
 */
class ClipFetcher @Inject constructor(
    private val model: Playable,
    private val clipsApi: IClipsApi,
    private val vodApi: IVodApi,
    private val channelApi: IChannelApi,
    private val playableModelParser: PlayableModelParser
) {

    /**
     * Result of a fetch; vodModel stays null when the channel was looked up directly instead of
     * through a VOD.
     */
    data class ClipWithChannelAndVod(
        val clip: ClipModel,
        val channelModel: ChannelModel,
        val vodModel: VodModel? = null
    )

    /**
     * Fetches the clip together with its channel and, when the clip has a VOD offset, its VOD
     */
    fun fetchClipWithChannelAndVod(): Single<ClipWithChannelAndVod> {
        return fetchClipIfNecessary().then { clip ->
            val vodId = clip.vodId
            // The VOD path needs both a non-blank vodId and a non-null offset; for example, a
            // vodId of "" or a null offset falls back to the channel lookup by broadcasterId.
            return@then if (!vodId.isNullOrBlank() && clip.videoOffsetSeconds != null) {
                // The channel comes from the VOD itself, and a VOD with no channel throws inside
                // map, so the Single ends in an IllegalStateException error.
                vodApi.getVod(vodId).map { vodModel ->
                    val channelModel = checkNotNull(vodModel.channel) {
                        "Received vod model without a channel model: $vodModel"
                    }
                    ClipWithChannelAndVod(clip, channelModel, vodModel)
                }
            } else {
                channelApi.getChannelWithId(clip.broadcasterId).map { channelModel ->
                    ClipWithChannelAndVod(clip, channelModel)
                }
            }
        }.async()
    }

    /**
     * A model that is already a ClipModel is returned without a request; otherwise only a parsed
     * ClipId leads to a clip request.
     */
    private fun fetchClipIfNecessary(): Single<ClipModel> {
        if (model is ClipModel) {
            return Single.just(model)
        }

        val playableId = playableModelParser.parseModelItemId(model)
        if (playableId is PlayableId.ClipId) {
            // requestClipInfo may return null; that case and any non-clip id both fall through to
            // the IllegalArgumentException error below.
            clipsApi.requestClipInfo(playableId.id)?.async()?.let { return it }
        }
        return Single.error(IllegalArgumentException("Failed to parse item id for clip model $model"))
    }
}
