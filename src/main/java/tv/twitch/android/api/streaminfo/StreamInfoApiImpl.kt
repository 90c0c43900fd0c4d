/*
 * Implements StreamInfoApi on top of GraphQlService. Each method builds one generated query or
 * mutation, pairs it with a parser (an injected parser's method reference or an inline lambda)
 * that turns the response data into a model, and returns the resulting Single. Reads go through
 * singleForQuery with networkFirst = false, and writes go through singleForMutation. The class
 * keeps no state beyond its injected collaborators, so its methods are independent and can be
 * called in any order. Channel ids arrive as Int or String and are sent to GraphQL as strings.
 */
package tv.twitch.android.api.streaminfo

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.api.parsers.BroadcastInfoResponseParser
import tv.twitch.android.api.parsers.BroadcastSettingsParser
import tv.twitch.android.api.parsers.StreamStatisticsParser
import tv.twitch.android.api.parsers.VideoStreamSettingsParser
import tv.twitch.android.models.broadcast.BroadcastSettingsModel
import tv.twitch.android.models.broadcast.IrlBroadcastSettingsModel
import tv.twitch.android.models.broadcast.StreamInfoResponse
import tv.twitch.android.models.broadcast.VideoStreamSettingsResponse
import tv.twitch.android.models.dashboard.StreamStatisticsModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.streaminfo.BroadcastInfoResponse
import tv.twitch.android.shared.api.pub.streaminfo.StreamInfoApi
import tv.twitch.android.shared.api.pub.streaminfo.UpdateChannelModel
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.CurrentStreamInfoQuery
import tv.twitch.gql.CurrentUserArchiveVodsSettingQuery
import tv.twitch.gql.StreamStatisticsQuery
import tv.twitch.gql.UpdateBroadcastSettingsMutation
import tv.twitch.gql.UpdateIrlBroadcastSettingsMutation
import tv.twitch.gql.VideoStreamSettingsMutation
import tv.twitch.gql.type.ContentType
import tv.twitch.gql.type.SetContentTagsInput
import tv.twitch.gql.type.UpdateBroadcastSettingsInput
import tv.twitch.gql.type.UpdateLiveUpNotificationInput
import tv.twitch.gql.type.UpdateVideoStreamSettingsInput

/**
 * Each injected parser is used only with the operation whose response shape it reads.
 * BroadcastSettingsParser serves both settings mutations.
 */
class StreamInfoApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val broadcastInfoResponseParser: BroadcastInfoResponseParser,
    private val broadcastSettingsParser: BroadcastSettingsParser,
    private val streamStatisticsParser: StreamStatisticsParser,
    private val videoStreamSettingsParser: VideoStreamSettingsParser,
) : StreamInfoApi {
    /**
     * The Int id is converted to a string for the query, and freeform tags are never requested
     * here.
     */
    override fun fetchStreamInfoForChannel(channelId: Int): Single<BroadcastInfoResponse> {
        // With networkFirst false, a cached result may be returned instead of fresh channel info.
        return graphQlService.singleForQuery(
            ChannelBroadcastInfoQuery(channelId.toString(), shouldFetchFreeformTags = false),
            broadcastInfoResponseParser::parseBroadcastInfoResponse,
            networkFirst = false
        )
    }

    override fun updateStreamInfoForIrlBroadcasting(
        channelId: String,
        title: String,
        gameName: String
    ): Single<IrlBroadcastSettingsModel> {
        // The language is Absent, so this request leaves the broadcaster language out. Title and
        // gameName are non-null, so presentIfNotNull always yields Present. An empty title is
        // therefore still sent as an empty string.
        val mutation = UpdateIrlBroadcastSettingsMutation(
            broadcastInput = UpdateBroadcastSettingsInput(
                broadcasterLanguage = Optional.Absent,
                userID = channelId,
                game = Optional.presentIfNotNull(gameName),
                status = Optional.presentIfNotNull(title)
            )
        )

        return graphQlService.singleForMutation(mutation, broadcastSettingsParser::parse)
    }

    override fun updateStreamInfoForChannel(
        channelId: String,
        updateChannelModel: UpdateChannelModel,
    ): Single<BroadcastSettingsModel> {
        // One mutation carries three inputs: the broadcast settings, the live-up notification and
        // the content tags. A null game, status or language in the model becomes Absent and is
        // left out of the request.
        val mutation = UpdateBroadcastSettingsMutation(
            broadcastInput = UpdateBroadcastSettingsInput(
                userID = channelId,
                game = Optional.presentIfNotNull(updateChannelModel.game),
                status = Optional.presentIfNotNull(updateChannelModel.status),
                broadcasterLanguage = Optional.presentIfNotNull(updateChannelModel.language?.toApiLanguage()?.rawValue)
            ),
            updateLiveUpNotificationInput = UpdateLiveUpNotificationInput(
                updateChannelModel.liveUpNotification ?: "",
                userID = channelId
            ),
            tagsInput = SetContentTagsInput(
                authorID = channelId,
                contentID = channelId,
                contentType = ContentType.USER,
                tagIDs = updateChannelModel.tagIds
            )
        )

        return graphQlService.singleForMutation(mutation, broadcastSettingsParser::parse)
    }

    override fun fetchCurrentStreamInfo(fetchPastBroadcasts: Boolean): Single<StreamInfoResponse> {
        val query = CurrentStreamInfoQuery(fetchPastBroadcasts)
        // The lambda yields a response only when there is a current user with a live stream. With
        // no user, or with no stream, it returns null.
        return graphQlService.singleForQuery(query, { data ->
            data.currentUser?.let { currentUser ->
                val broadcastId = currentUser.stream?.id?.toLong() ?: return@singleForQuery null
                // The archive video may be absent, giving a response with a broadcast id but a
                // null video id.
                val videoId = data.currentUser?.stream?.archiveVideo?.id?.toLong()

                StreamInfoResponse(broadcastId, videoId)
            }
        }, networkFirst = false)
    }

    override fun fetchStreamStatisticsForUser(id: String): Single<StreamStatisticsModel> {
        // The user id is wrapped in Optional.Present, so it is always sent.
        return graphQlService.singleForQuery(
            StreamStatisticsQuery(Optional.Present(id)),
            streamStatisticsParser::parseStreamStatistics,
            networkFirst = false
        )
    }

    /**
     * The query takes no arguments, so the setting read belongs to whichever user the query
     * resolves as current.
     */
    override fun fetchCurrentArchiveVodsSetting(): Single<Boolean> {
        return graphQlService.singleForQuery(
            CurrentUserArchiveVodsSettingQuery(),
            videoStreamSettingsParser::parseArchiveVodSettings,
            networkFirst = false
        )
    }

    /**
     * The Int channel id is converted to a string for the input.
     */
    override fun updateArchiveVodsSetting(
        channelId: Int,
        shouldArchive: Boolean
    ): Single<VideoStreamSettingsResponse> {
        // Mutations here pass no cache flag; shouldArchiveVODs is always sent, including false.
        return graphQlService.singleForMutation(
            VideoStreamSettingsMutation(
                UpdateVideoStreamSettingsInput(
                    channelID = channelId.toString(),
                    shouldArchiveVODs = Optional.Present(shouldArchive)
                )
            ),
            videoStreamSettingsParser::parseVideoStreamSettings
        )
    }
}
