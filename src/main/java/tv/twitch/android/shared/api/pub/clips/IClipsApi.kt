package tv.twitch.android.shared.api.pub.clips

import io.reactivex.Maybe
import io.reactivex.Single

import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.models.clips.ClipsDateFilter
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.retrofit.ApiCallback

/**
 * Mixes Rx types with callbacks: getRawClipStatus and requestClipForQuality report only through
 * their callbacks. Units differ between methods. publishClip takes the offset in milliseconds but
 * the duration in seconds. createClip takes whole seconds as Int and content offset as Double.
 * getTopClips takes channelId as Int, while getTopRecommendedClips takes a String. editClipTitle
 * and publishClip return Maybe, so callers must handle completion with no value.
 */
interface IClipsApi {
    /**
     * Creates a clip
     *
     * @param startChannelId Channel ID to start looking for clip at
     */
    fun createClip(mode: CreateClipMode, startChannelId: Long, startOffsetSeconds: Int, startContentOffsetSeconds: Double): Single<ClipModel>

    /**
     * Gets raw clip status from the API
     *
     * @param slug the clip's slug
     * @param callback receives the ClipRawStatusResponse
     */
    fun getRawClipStatus(slug: String?, callback: GraphQlCallback<ClipRawStatusResponse>)

    /**
     * Edits a clip's title.
     *
     * @param slug the clip's slug
     * @return a MutateClipResponse
     */
    fun editClipTitle(slug: String?, title: String): Maybe<MutateClipResponse>

    /**
     * Publishes a clip.
     *
     * @param slug the clip's slug
     * @param clipTitle the clip's title
     * @param clipOffsetMs the clip's offset in milliseconds
     * @param clipDurationSeconds the clip's duration in seconds
     * @return a MutateClipResponse
     */
    fun publishClip(
            slug: String?,
            clipTitle: String,
            clipOffsetMs: Int,
            clipDurationSeconds: Int
    ): Maybe<MutateClipResponse>

    /**
     * Gets clip info for a slug
     *
     * @param slug clip slug ID
     * @return the ClipModel
     */
    fun requestClipInfo(slug: String?): Single<ClipModel>

    /**
     * Requests top clips
     *
     * @param period the date period for the clips
     */
    fun getTopClips(period: ClipsDateFilter, cursor: String?, limit: Int, channelName: String?, gameName: String?): Maybe<TopClipsResponse>

    /**
     * Requests the top clips as suggested for a given channel
     *
     * @param channelId the channel id of the stream to lookup suggested clips
     */
    fun getTopRecommendedClips(channelId: String): Single<List<ClipModel>>

    /**
     * Requests clip containing a model with different quality URLs
     *
     * @param slug the clip's slug
     * @param clipQuality the clip's quality
     * @param callback returns a clip model callback
     */
    fun requestClipForQuality(slug: String, clipQuality: ClipQuality, callback: ApiCallback<ClipModel>)
}
