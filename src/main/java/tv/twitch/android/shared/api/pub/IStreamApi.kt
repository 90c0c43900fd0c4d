package tv.twitch.android.shared.api.pub

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import tv.twitch.android.models.resumewatching.ResumeWatchingResponse
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.Tag

/**
 * Provides easy access to models for streams
 */
interface IStreamApi {

    /**
     * A plain Exception subclass with no message or cause, so handlers can only tell an offline
     * stream by matching this type. It is nested in the interface and is referenced as
     * IStreamApi.StreamOfflineError. Because it has no message, logging it alone records nothing
     * beyond the class name, and code that tests for it must catch this exact type rather than
     * inspect the text.
     */
    class StreamOfflineError : Exception()

    /**
     * Requests a single stream object
     *
     * @param channelId: Int
     *        channel ID of stream
     * @return StreamModel
     */
    fun getStream(channelId: Int): Single<StreamModel>

    /**
     * Requests a single stream object
     *
     * @param channelName: String
     *        Name of channel playing the stream
     * @return StreamModel
     */
    fun getStreamFromChannelName(channelName: String): Single<StreamModel>

    /**
     * Requests stream objects for list display for a particular game
     *
     * @param game: String
     *        Name of game to load streams for
     * @param limit: Int
     *        maximum number of streams to load
     * @param cursor: String
     *        Pagination cursor
     * @param sort: StreamSort
     *        Stream sort type
     * @param tags: List<Tags>
     *        List of tags for filtering
     * @param trackingId: String
     *        uniquely identifies this request for tracking purposes
     *
     * @return PaginatedStreamResponse
     */
    fun getStreamsForGameSingle(
        game: String,
        limit: Int,
        cursor: String?,
        sort: StreamSort,
        tags: List<Tag>,
        trackingId: String? = UUID.randomUUID().toString()
    ): Single<PaginatedStreamResponse>

    /**
     * Requests stream objects for list display
     *
     * @param limit: Int
     *        maximum number of streams to load
     * @param cursor: String
     *        Pagination cursor
     * @param sort: StreamSort
     *        Stream sort type
     * @param tags: List<Tags>
     *        List of tags for filtering
     * @param trackingId: String
     *        uniquely identifies this request for tracking purposes
     * @return PaginatedStreamResponse
     */
    fun getStreamsSingle(
        limit: Int,
        cursor: String?,
        sort: StreamSort,
        tags: List<Tag>,
        trackingId: String? = UUID.randomUUID().toString()
    ): Single<PaginatedStreamResponse>

    /**
     * Requests paginated followed streams
     *
     * @param limit: Int
     *        maximum number of streams to load
     * @param cursor: String
     *        Pagination cursor
     * @return PaginatedStreamResponse
     */
    fun getFollowedLiveChannelsSingle(
        limit: Int,
        cursor: String?
    ): Single<PaginatedStreamResponse>

    /**
     * Requests resume watching streams
     *
     * @param limit: Int
     *        maximum number of streams to load
     * @return ResumeWatchingResponse
     */
    fun getResumeWatchingSingle(limit: Int): Single<ResumeWatchingResponse>

    /**
     * Requests recommended streams
     *
     * @param limit: Int
     *        maximum number of streams to load
     * @return List<StreamModel>
     */
    fun getRecommendedStreams(
        limit: Int,
        location: RecommendedStreamsLocation,
        tags: List<String>? = null
    ): Single<List<StreamModel>>

    /**
     * Returns a Completable, so callers learn only whether the refresh finished. No new title is
     * handed back through the return value. The stream is passed in whole rather than by channel
     * id.
     */
    fun refreshStreamModelTitle(
        liveStream: StreamModel
    ): Completable
}
