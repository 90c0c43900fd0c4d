/*
 * Wraps the app's clip operations as GraphQL calls through the injected service: reading a clip
 * and its raw status, creating, publishing and retitling clips, polling a clip until a wanted
 * quality appears, and paging top or recommended clips. Raw status and quality polling report
 * through callbacks; the rest return Rx Maybe or Single streams. Responses are turned into app
 * models by the two injected parsers. Missing ids are handled before any request: they fail the
 * callback, give an empty Maybe, or give an error Single, depending on the method.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Maybe
import io.reactivex.Single
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.api.parsers.ClipModelParser
import tv.twitch.android.api.parsers.ClipRawStatusResponseParser
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.models.clips.ClipsDateFilter
import tv.twitch.android.network.KrakenApi
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.network.repeatWithInterval
import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.network.retrofit.ErrorResponseUtil
import tv.twitch.android.shared.api.pub.clips.CreateClipMode
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.api.pub.clips.MutateClipResponse
import tv.twitch.android.shared.api.pub.clips.TopClipsResponse
import tv.twitch.android.util.async
import tv.twitch.gql.ClipQuery
import tv.twitch.gql.ClipRawStatusQuery
import tv.twitch.gql.ClipRecommendationsQuery
import tv.twitch.gql.CreateClipMutation
import tv.twitch.gql.PublishClipMutation
import tv.twitch.gql.TopClipsByGameQuery
import tv.twitch.gql.TopClipsByUserQuery
import tv.twitch.gql.UpdateClipMutation
import tv.twitch.gql.type.ClipSegmentInput
import tv.twitch.gql.type.ClipsPeriod
import tv.twitch.gql.type.ClipsSort
import tv.twitch.gql.type.CreateClipInput
import tv.twitch.gql.type.GameClipsInput
import tv.twitch.gql.type.PublishClipInput
import tv.twitch.gql.type.UpdateClipInput
import tv.twitch.gql.type.UserClipsInput

/**
 * Stateless apart from its injected collaborators, so one instance can serve concurrent calls;
 * each polling call keeps its own attempt counter.
 */
class ClipsApi @Inject constructor(
    private val errorResponseUtil: ErrorResponseUtil,
    private val graphQlService: GraphQlService,
    private val clipsRawStatusResponseParser: ClipRawStatusResponseParser,
    private val clipModelParser: ClipModelParser
) : IClipsApi {

    override fun getRawClipStatus(
        slugId: String?,
        callback: GraphQlCallback<ClipRawStatusResponse>
    ) {
        // A null slug fails the callback at once without sending a query.
        slugId ?: run {
            callback.onRequestFailed()
            return
        }

        // If the service hands back null instead of starting the request, the callback is failed
        // here so the caller is always answered.
        graphQlService.query(
            query = ClipRawStatusQuery(slugId),
            callback = callback,
            transformer = clipsRawStatusResponseParser::parseClipRawStatusResponse
        ) ?: callback.onRequestFailed()
    }

    override fun publishClip(
        vodId: String?,
        title: String,
        offsetSeconds: Int,
        durationSeconds: Int
    ): Maybe<MutateClipResponse> {
        // Null or empty ids give an empty Maybe rather than an error, so subscribers see
        // completion with no value.
        if (vodId.isNullOrEmpty()) return Maybe.empty()

        // The clip is sent as one segment, with the integer offset and duration widened to
        // doubles.
        return graphQlService.singleForMutation(
            PublishClipMutation(
                PublishClipInput(
                    segments = listOf(
                        ClipSegmentInput(
                            durationSeconds = durationSeconds.toDouble(),
                            offsetSeconds = offsetSeconds.toDouble()
                        )
                    ),
                    slug = vodId,
                    title = Optional.Present(title)
                )
            )
        , {
            // The server error message is matched against each MutateClipResponse's GraphQL
            // string; the first equal constant wins, and if none is equal the result is SUCCESS.
            val errorString = it.publishClip?.error?.message
            MutateClipResponse.values().firstOrNull { response ->
                response.gqlStringRepresentation == errorString
            } ?: MutateClipResponse.SUCCESS
        }).toMaybe()
    }

    override fun editClipTitle(clipId: String?, title: String): Maybe<MutateClipResponse> {
        // Same empty-Maybe rule and error mapping as publishClip, applied to the updateClip
        // payload.
        if (clipId.isNullOrEmpty()) return Maybe.empty()

        return graphQlService.singleForMutation(
            UpdateClipMutation(
                UpdateClipInput(
                    slug = clipId,
                    title = Optional.Present(title)
                )
            )
        , {
            val errorString = it.updateClip?.error?.message
            MutateClipResponse.values().firstOrNull { response ->
                response.gqlStringRepresentation == errorString
            } ?: MutateClipResponse.SUCCESS
        }).toMaybe()
    }

    override fun createClip(
        createClipMode: CreateClipMode,
        sourceId: Long,
        offsetSeconds: Int,
        durationSeconds: Double
    ): Single<ClipModel> {
        // LIVE clips are keyed by broadcast id, VOD clips by video id; both send the broadcaster
        // (channel) id, passed third, and the offset, passed fourth.
        val createClipInput = when (createClipMode) {
            // Both branches build the same input and differ only in whether sourceId fills
            // broadcastID or videoID.
            CreateClipMode.LIVE -> CreateClipInput(
                broadcastID = Optional.Present(sourceId.toString()),
                broadcasterID = offsetSeconds.toString(),
                offsetSeconds = durationSeconds
            )
            CreateClipMode.VOD -> CreateClipInput(
                videoID = Optional.Present(sourceId.toString()),
                broadcasterID = offsetSeconds.toString(),
                offsetSeconds = durationSeconds
            )
        }

        // The created clip's fragment goes through the same parser used for clip reads.
        return graphQlService.singleForMutation(CreateClipMutation(createClipInput), {
            clipModelParser.parseClipModel(it.createClip?.clip?.clipModelFragment)
        })
    }

    override fun requestClipForQuality(
        slugId: String,
        desiredQuality: ClipQuality,
        callback: ApiCallback<ClipModel>
    ) {
        // With the 2000 ms interval defined below, polling spans at most five responses.
        val maxAttempts = 5
        var numberOfAttempts = 0

        // Each ClipQuery result is repeated as an observable and then narrowed by filter and
        // takeUntil, so at most one clip reaches the callback.
        async(
            graphQlService.singleForQuery(ClipQuery(slugId), {
                clipModelParser.parseClipModel(it.clip?.clipModelFragment)
            }, true).toObservable().repeatWithInterval(maxAttempts, REQUEST_INTERVAL_IN_MS)
                .filter {
                    // The counter is incremented only here, so takeUntil below sees the
                    // already-counted attempt. For example, if the desired quality first appears
                    // on attempt 3, that response passes and the stream completes. If only a lower
                    // quality exists on attempt 5, it is accepted as a fallback.
                    numberOfAttempts++
                    it.hasQuality(desiredQuality) || numberOfAttempts == maxAttempts && it.hasAnyQuality()
                }
                .takeUntil {
                    // Uses the same condition as the filter, so the first item that passes also
                    // ends the stream.
                    it.hasQuality(desiredQuality) || numberOfAttempts == maxAttempts && it.hasAnyQuality()
                }
        ).subscribe({
            callback.onRequestSucceeded(it)
        }, {
            // Every stream error is reported as an UnknownError response, whatever its cause.
            callback.onRequestFailed(errorResponseUtil.createErrorResponse(KrakenApi.ErrorType.UnknownError))
        }, {
        })
    }

    override fun getTopClips(
        dateFilter: ClipsDateFilter,
        cursor: String?,
        limit: Int,
        userId: String?,
        gameId: String?
    ): Maybe<TopClipsResponse> {
        // userId takes precedence over gameId; when both are null no request is made and the Maybe
        // is empty.
        return when {
            userId != null -> graphQlService.singleForQuery(
                TopClipsByUserQuery(
                    name = Optional.presentIfNotNull(userId),
                    input = Optional.Present(
                        UserClipsInput(
                            period = Optional.Present(dateFilter.toGql().gqlEnum),
                            sort = Optional.Present(ClipsSort.VIEWS_DESC) // clips are always sorted by most views
                        )
                    ),
                    limit = Optional.Present(limit),
                    cursor = Optional.presentIfNotNull(cursor)
                )
            , {
                // Edges that are null or fail to parse are dropped; a missing clips connection
                // yields an empty list. The last edge's cursor is returned for fetching the next
                // page.
                TopClipsResponse(
                    models = it.user?.clips?.edges?.mapNotNull { edge ->
                        clipModelParser.parseClipModel(edge?.node?.clipModelFragment)
                    } ?: listOf(),
                    cursor = it.user?.clips?.edges?.lastOrNull()?.cursor
                )
            }).toMaybe()
            // Same as the user branch, but reads clips from the game node.
            gameId != null -> graphQlService.singleForQuery(
                TopClipsByGameQuery(
                    name = Optional.presentIfNotNull(gameId),
                    input = Optional.Present(
                        GameClipsInput(
                            period = Optional.Present(dateFilter.toGql().gqlEnum),
                            sort = Optional.Present(ClipsSort.VIEWS_DESC) // clips are always sorted by most views
                        )
                    ),
                    limit = Optional.Present(limit),
                    cursor = Optional.presentIfNotNull(cursor)
                )
            , {
                TopClipsResponse(
                    models = it.game?.clips?.edges?.mapNotNull { edge ->
                        clipModelParser.parseClipModel(edge?.node?.clipModelFragment)
                    } ?: listOf(),
                    cursor = it.game?.clips?.edges?.lastOrNull()?.cursor
                )
            }).toMaybe()
            else -> return Maybe.empty()
        }
    }

    override fun requestClipInfo(slugId: String?): Single<ClipModel> {
        // A null or empty slug gives an error Single, unlike the empty Maybe used by the
        // mutations.
        if (slugId.isNullOrEmpty()) {
            return Single.error(IllegalArgumentException("Invalid clip slugId: $slugId"))
        }

        return graphQlService.singleForQuery(ClipQuery(slugId), {
            clipModelParser.parseClipModel(it.clip?.clipModelFragment)
        }, true)
    }

    override fun getTopRecommendedClips(clipId: String): Single<List<ClipModel>> {
        return graphQlService.singleForQuery(ClipRecommendationsQuery(clipId), {
            // Combined related clips that the parser cannot turn into a model are skipped.
            it.clip?.relatedClips?.combined?.mapNotNull { relatedClip ->
                clipModelParser.parseClipModel(relatedClip.clipModelFragment)
            }
        })
    }

    /**
     * Each filter carries a short API string, a tracking string and the matching GraphQL
     * ClipsPeriod.
     */
    enum class TopClipsDateFilter(
        private val mApiString: String,
        private val mTrackingString: String,
        val gqlEnum: ClipsPeriod
    ) {
        LastDay("day", "1day", ClipsPeriod.LAST_DAY),
        LastWeek("week", "1week", ClipsPeriod.LAST_WEEK),
        LastMonth("month", "1month", ClipsPeriod.LAST_MONTH),
        All("all", "all", ClipsPeriod.ALL_TIME);

        /**
         * Printing a constant gives its API string, so LastWeek prints "week".
         */
        override fun toString(): String {
            return mApiString
        }
    }

    companion object {
        /**
         * Delay between polls in requestClipForQuality: 2 seconds, or 2000 ms.
         */
        private val REQUEST_INTERVAL_IN_MS = TimeUnit.SECONDS.toMillis(
            2
        )

        fun parseClipIdFromUrl(clipUrl: String): String {
            if (clipUrl.isEmpty()) {
                return ""
            }

            val url = try {
                URL(clipUrl)
            } catch (ignored: MalformedURLException) {
                return ""
            }

            var path = url.path
            // Only one leading slash is removed; a URL with no path gives "".
            if (path.startsWith("/")) {
                path = path.substring(1)
            }

            return path
        }
    }
}
