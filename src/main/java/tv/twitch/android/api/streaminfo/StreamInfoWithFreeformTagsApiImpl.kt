/*
 * Implements StreamInfoApi by running the channel broadcast-info query and the combined
 * settings-and-tags mutation through GraphQlService, and forwarding every other call to an
 * injected StreamInfoApiImpl. An update turns one UpdateChannelModel into four GraphQL inputs,
 * sends them in a single mutation and parses the reply with BroadcastSettingsParser. No state is
 * kept beyond the injected collaborators, and each method returns a Single.
 */
package tv.twitch.android.api.streaminfo

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.api.parsers.BroadcastInfoResponseParser
import tv.twitch.android.api.parsers.BroadcastSettingsParser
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
import tv.twitch.gql.UpdateBroadcastSettingsAndFreeformTagsMutation
import tv.twitch.gql.type.ContentType
import tv.twitch.gql.type.FreeformContentType
import tv.twitch.gql.type.SetContentTagsInput
import tv.twitch.gql.type.SetFreeformTagsInput
import tv.twitch.gql.type.UpdateBroadcastSettingsInput
import tv.twitch.gql.type.UpdateLiveUpNotificationInput

class StreamInfoWithFreeformTagsApiImpl @Inject constructor(
    private val streamInfoApiImpl: StreamInfoApiImpl,
    private val graphQlService: GraphQlService,
    private val broadcastInfoResponseParser: BroadcastInfoResponseParser,
    private val broadcastSettingsParser: BroadcastSettingsParser
) : StreamInfoApi {

    /**
     * The numeric channel ID is sent as its decimal string, so 42 becomes "42", and the response
     * goes through BroadcastInfoResponseParser.
     */
    override fun fetchStreamInfoForChannel(channelId: Int): Single<BroadcastInfoResponse> {
        return graphQlService
            .singleForQuery(
                ChannelBroadcastInfoQuery(channelId.toString(), true),
                broadcastInfoResponseParser::parseBroadcastInfoResponse,
                true
            )
    }

    override fun updateStreamInfoForIrlBroadcasting(
        channelId: String,
        title: String,
        gameName: String
    ): Single<IrlBroadcastSettingsModel> {
        return streamInfoApiImpl.updateStreamInfoForIrlBroadcasting(channelId, title, gameName)
    }

    /**
     * Builds settings, live-up notification, content-tag and freeform-tag inputs from one model
     * and sends them together, so a caller updates title, game, language and both kinds of tags
     * with one request.
     */
    override fun updateStreamInfoForChannel(
        channelId: String,
        updateChannelModel: UpdateChannelModel
    ): Single<BroadcastSettingsModel> {
        // A null status or game becomes Optional.Absent, so that field is left out of the settings
        // input instead of being sent as null.
        val title = Optional.presentIfNotNull(updateChannelModel.status)
        val game = Optional.presentIfNotNull(updateChannelModel.game)
        // If either the language or its API mapping is null, the language is left out; otherwise
        // its rawValue string is sent.
        val language = Optional.presentIfNotNull(updateChannelModel.language?.toApiLanguage()?.rawValue)

        val settingsInput = UpdateBroadcastSettingsInput(
            broadcasterLanguage = language,
            game = game,
            status = title,
            userID = channelId
        )
        // The channel ID fills authorID, contentID and userID alike, and tagIds are passed through
        // unchanged.
        val contentTagsInput = SetContentTagsInput(
            authorID = channelId,
            contentID = channelId,
            contentType = ContentType.USER,
            tagIDs = updateChannelModel.tagIds
        )
        val freeformTagsInput = SetFreeformTagsInput(
            contentID = channelId,
            contentType = FreeformContentType.CHANNEL,
            freeformTagNames = updateChannelModel.freeformTagNames
        )
        // Unlike the optional settings fields, a missing live-up notification is not omitted; it
        // is sent as an empty string.
        val liveUpNotification = updateChannelModel.liveUpNotification ?: ""
        val liveUpNotificationInput = UpdateLiveUpNotificationInput(
            liveUpNotification = liveUpNotification,
            userID = channelId
        )
        // Arguments are positional, so their order must follow the mutation's constructor:
        // settings, notification, content tags, then freeform tags.
        val mutation = UpdateBroadcastSettingsAndFreeformTagsMutation(
            settingsInput,
            liveUpNotificationInput,
            contentTagsInput,
            freeformTagsInput
        )

        return graphQlService.singleForMutation(
            mutation,
            broadcastSettingsParser::parse
        )
    }

    /**
     * This method and the ones below pass their arguments straight to StreamInfoApiImpl and return
     * its Single as is.
     */
    override fun fetchCurrentStreamInfo(forceRefresh: Boolean): Single<StreamInfoResponse> {
        return streamInfoApiImpl.fetchCurrentStreamInfo(forceRefresh)
    }

    override fun fetchStreamStatisticsForUser(id: String): Single<StreamStatisticsModel> {
        return streamInfoApiImpl.fetchStreamStatisticsForUser(id)
    }

    override fun fetchCurrentArchiveVodsSetting(): Single<Boolean> {
        return streamInfoApiImpl.fetchCurrentArchiveVodsSetting()
    }

    override fun updateArchiveVodsSetting(channelId: Int, shouldArchiveVods: Boolean): Single<VideoStreamSettingsResponse> {
        return streamInfoApiImpl.updateArchiveVodsSetting(channelId, shouldArchiveVods)
    }

}
