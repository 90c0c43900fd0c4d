/*
 * Serves video-on-demand data through three kinds of calls. GraphQL queries fetch a single video
 * or paged lists per channel, per game or from followed channels, and GraphQL mutations delete or
 * retitle a video. A Retrofit service, built from the injected Retrofit named "KrakenRetrofit",
 * sends a GET to a view-count URL. Each GraphQL call gives GraphQlService the query plus a mapper,
 * mostly a VodModelParser method, and gets back a Single; the two mutations drop their mapped
 * value and report only completion. VodRequestType is converted with toGql into the schema's
 * broadcast type.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url
import tv.twitch.android.api.parsers.VodModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.videos.VodResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.api.pub.VodsListResponse
import tv.twitch.android.util.StringUtils
import tv.twitch.gql.ChannelVodsQuery
import tv.twitch.gql.DeleteVideosMutation
import tv.twitch.gql.FollowedVodsQuery
import tv.twitch.gql.GameVodsQuery
import tv.twitch.gql.UpdateVideoMutation
import tv.twitch.gql.VodModelQuery
import tv.twitch.gql.type.DeleteVideosInput
import tv.twitch.gql.type.UpdateVideoInput
import tv.twitch.gql.type.VideoConnectionOptionsInput
import tv.twitch.gql.type.VideoSort

class VodApi @Inject constructor(
    private val gqlService: GraphQlService,
    @Named("KrakenRetrofit") retrofit: Retrofit,
    private val coreVodModelParser: CoreVodModelParser,
    private val vodModelParser: VodModelParser
) : IVodApi {
    /**
     * Created once at construction; the retrofit parameter itself is not kept as a field.
     */
    private val vodsService = retrofit.create(VodsService::class.java)

    override fun getVod(vodId: String): Single<VodModel> {
        return gqlService.singleForQuery(
            VodModelQuery(vodId),
            {
                // it.video is nullable, so parseVodModel can receive null when the query returns
                // no video.
                coreVodModelParser.parseVodModel(it.video?.vodModelFragment)
            },
            true
        )
    }

    override fun deleteVod(identifier: String): Completable {
        return gqlService.singleForMutation(
            DeleteVideosMutation(
                DeleteVideosInput(
                    listOf(StringUtils.removeVodId(identifier))
                )
            ),
            {
                // ignoreElement discards the mapped id list, so the Completable reports only
                // whether the mutation succeeded or failed.
                it.deleteVideos?.videos?.map { video -> video.id }
            }
        ).ignoreElement()
    }

    override fun editVod(identifier: String, title: String): Completable {
        return gqlService.singleForMutation(
            UpdateVideoMutation(
                UpdateVideoInput(
                    title = Optional.Present(title),
                    videoID = StringUtils.removeVodId(identifier)
                )
            ),
            {
                it.updateVideo?.video?.id
            }
        ).ignoreElement()
    }

    override fun getChannelVods(
        channelId: Int,
        type: VodRequestType,
        limit: Int
    ): Single<VodResponse> {
        return gqlService.singleForQuery(
            ChannelVodsQuery(
                channelId = channelId.toString(),
                broadcastType = Optional.Present(type.toGql()),
                limit = Optional.Present(limit),
                cursor = Optional.Absent,
                options = Optional.Absent
            ),
            vodModelParser::parseVodResponse,
            true
        )
    }

    override fun getChannelVodsList(
        channelId: Int,
        type: VodRequestType,
        limit: Int?,
        cursor: String?,
        filter: String?
    ): Single<VodsListResponse> {
        return gqlService.singleForQuery(
            ChannelVodsQuery(
                channelId = channelId.toString(),
                broadcastType = Optional.Present(type.toGql()),
                limit = Optional.presentIfNotNull(limit),
                cursor = Optional.presentIfNotNull(cursor),
                options = Optional.presentIfNotNull(filter?.let {
                    VideoConnectionOptionsInput(
                        filters = Optional.Present(
                            listOf(
                                it
                            )
                        )
                    )
                }),
            ),
            { vodModelParser.parseVodsListResponse(it, type) },
            true
        )
    }

    override fun fetchVodsForGame(
        game: String,
        type: VodRequestType,
        limit: Int?,
        cursor: String?
    ): Single<VodResponse> {
        return gqlService.singleForQuery(
            GameVodsQuery(
                gameName = game,
                limit = Optional.presentIfNotNull(limit),
                vodCursor = Optional.presentIfNotNull(cursor),
                broadcastType = Optional.Present(type.toGql()),
                sortMethod = VideoSort.VIEWS,
            ),
            vodModelParser::parseVodResponse,
            true
        )
    }

    override fun getVideosForGame(
        game: String,
        appVideoType: VodRequestType,
        limit: Int?,
        cursor: String?,
    ): Single<VodsListResponse> {
        return gqlService.singleForQuery(
            GameVodsQuery(
                gameName = game,
                limit = Optional.presentIfNotNull(limit),
                vodCursor = Optional.presentIfNotNull(cursor),
                broadcastType = Optional.Present(appVideoType.toGql()),
                sortMethod = VideoSort.VIEWS,
            ),
            { vodModelParser.parseGameVodsListResponse(it, appVideoType) },
            true
        )
    }

    override fun incrementViewCount(vodId: String?, url: String?, callback: ApiCallback<Void>) {
        // A null or empty vodId or url returns early without calling the callback. vodId is only
        // checked here and is never sent.
        if (vodId.isNullOrEmpty() || url.isNullOrEmpty()) {
            return
        }
        // Retrofit's enqueue runs the call asynchronously and reports the outcome to the callback.
        vodsService.incrementViewCount(url).enqueue(callback)
    }

    override fun getFollowedVods(
        type: VodRequestType,
        limit: Int?,
        cursor: String?
    ): Single<VodsListResponse> {
        return gqlService.singleForQuery(
            FollowedVodsQuery(
                limit = Optional.presentIfNotNull(limit),
                cursor = Optional.presentIfNotNull(cursor),
                type = Optional.Present(type.toGql())
            ),
            { vodModelParser.parseFollowedVodsListResponse(it, type) },
            true
        )
    }

    interface VodsService {
        @GET()
        fun incrementViewCount(@Url url: String): Call<Void>
    }
}
