/*
 * Loads a channel profile through one of three GraphQL queries, each keyed differently, and passes
 * the returned user, stream, metadata, ad and color fragments to the same profileCardParser call.
 * A lookup whose parser returns null throws IllegalStateException naming the key it used. The home
 * tab instead goes to profileHomeParser. Its request wraps the channel id as the user, names the
 * client app as android, and asks for freeform tags when the experiment says so; the experiment is
 * read on each call, and alwaysShowTrailer goes only to the parser. Every request sets
 * networkFirst.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ProfileCardParser
import tv.twitch.android.api.parsers.ProfileHomeParser
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.api.pub.profile.ProfileApi
import tv.twitch.android.shared.api.pub.profile.ProfileHomeResponse
import tv.twitch.gql.ProfileFromChannelIdQuery
import tv.twitch.gql.ProfileFromChannelNameQuery
import tv.twitch.gql.ProfileFromClipIdQuery
import tv.twitch.gql.ProfileHomeQuery
import tv.twitch.gql.type.RecommendationsContext

/**
 * A channel's profile, looked up by channel id, channel name or one of its clips. The flag each
 * lookup takes says whether the viewer is headed for the channel's stream, so the live stream is
 * fetched along with the profile.
 */
class ProfileApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val profileHomeParser: ProfileHomeParser,
    private val profileCardParser: ProfileCardParser,
    private val freeformTagsExperiment: FreeformTagsExperiment
) : ProfileApi {

    /**
     * includeActiveStream is sent to the query and is also passed to the parser as isTheaterUser.
     * The user's fragments and the active stream's fragments come from two separate top-level
     * fields of the data, so either can be null on its own.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getProfileModelFromChannelName(channelName: String, includeActiveStream: Boolean): Single<ProfileResponseModel> =
        graphQlService.singleForQuery(
            ProfileFromChannelNameQuery(channelName = channelName, includeActiveStream = includeActiveStream),
            { data ->
                profileCardParser.parseProfileResponseModel(
                    isTheaterUser = includeActiveStream,
                    channelModelFragment = data.user?.channelModelFragment,
                    activeStreamResponseModelFragment = data.activeStreamResponse?.activeStreamResponseModelFragment,
                    profileCardResponse = data.user?.channelMetadata?.channelProfileMetadataFragment,
                    adProperties = data.activeStreamResponse?.adPropertiesFragment,
                    creatorColor = data.user?.primaryColorHex
                ) ?: throw IllegalStateException("No profile for $channelName")
            },
            networkFirst = true
        )

    /**
     * Uses the same mapping as the lookup by name, with the query keyed by channel id; the error
     * message names that id.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getProfileModelFromChannelId(channelId: String, includeActiveStream: Boolean): Single<ProfileResponseModel> =
        graphQlService.singleForQuery(
            ProfileFromChannelIdQuery(channelId = channelId, includeActiveStream = includeActiveStream),
            { data ->
                profileCardParser.parseProfileResponseModel(
                    isTheaterUser = includeActiveStream,
                    channelModelFragment = data.user?.channelModelFragment,
                    activeStreamResponseModelFragment = data.activeStreamResponse?.activeStreamResponseModelFragment,
                    profileCardResponse = data.user?.channelMetadata?.channelProfileMetadataFragment,
                    adProperties = data.activeStreamResponse?.adPropertiesFragment,
                    creatorColor = data.user?.primaryColorHex
                ) ?: throw IllegalStateException("No profile for channel $channelId")
            },
            networkFirst = true
        )

    /**
     * The clip's slug is sent as clipSlugId. Here the channel comes from the clip's broadcaster,
     * and the stream comes from the clip's own activeStreamResponse rather than from top-level
     * fields.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getProfileModelFromClipSlugId(clipSlug: String, includeActiveStream: Boolean): Single<ProfileResponseModel> =
        graphQlService.singleForQuery(
            ProfileFromClipIdQuery(clipSlugId = clipSlug, includeActiveStream = includeActiveStream),
            { data ->
                val clip = data.clip
                // When the clip is null, every argument is null, so the outcome rests on how the
                // parser treats all-null input; a null result throws.
                profileCardParser.parseProfileResponseModel(
                    isTheaterUser = includeActiveStream,
                    channelModelFragment = clip?.broadcaster?.channelModelFragment,
                    activeStreamResponseModelFragment = clip?.activeStreamResponse?.activeStreamResponseModelFragment,
                    profileCardResponse = clip?.broadcaster?.channelMetadata?.channelProfileMetadataFragment,
                    adProperties = clip?.activeStreamResponse?.adPropertiesFragment,
                    creatorColor = clip?.broadcaster?.primaryColorHex
                ) ?: throw IllegalStateException("No profile for clip $clipSlug")
            },
            networkFirst = true
        )

    /**
     * The channel's home tab. The flag asks for the channel trailer even when the viewer has
     * already watched it.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getHomeTab(channelId: String, alwaysShowTrailer: Boolean): Single<ProfileHomeResponse> =
        graphQlService.singleForQuery(
            ProfileHomeQuery(
                user = Optional.Present(channelId),
                recommendationsContext = RecommendationsContext(clientApp = Optional.Present("android")),
                includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled()
            ),
            { data -> profileHomeParser.parseProfileHomeQuery(data, channelId, alwaysShowTrailer) },
            networkFirst = true
        )
}
