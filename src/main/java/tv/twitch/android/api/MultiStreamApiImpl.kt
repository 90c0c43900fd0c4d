/*
 * Wraps the squad and multi-view GraphQL queries and one mutation behind MultiStreamApi. Each
 * fetch converts the Int channel id to a string for the query and runs it through the GraphQL
 * service. The response then goes to a dedicated parser, which produces the returned model. Two
 * methods send the same multi-view query but use different parsers, and the mutation sets which
 * player is primary in a squad.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ChannelMultiViewMetadataParser
import tv.twitch.android.api.parsers.ChannelMultiViewSelectableParser
import tv.twitch.android.api.parsers.ChannelSquadMetadataGqlParser
import tv.twitch.android.api.parsers.MultiStreamModelParser
import tv.twitch.android.models.ChannelSquadMetadata
import tv.twitch.android.models.multistream.MultiStreamModel
import tv.twitch.android.models.multiview.ChannelMultiViewMetadata
import tv.twitch.android.models.multiview.ChannelMultiViewSelectable
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi
import tv.twitch.gql.ChannelMultiViewMetadataQuery
import tv.twitch.gql.ChannelMultiViewQuery
import tv.twitch.gql.ChannelSquadMetadataQuery
import tv.twitch.gql.ChannelSquadMultiStreamModelQuery
import tv.twitch.gql.SetSquadPrimaryMutation
import tv.twitch.gql.type.SetSquadStreamPrimaryPlayerInput

class MultiStreamApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val squadMetadataParser: ChannelSquadMetadataGqlParser,
    private val multiViewMetadataParser: ChannelMultiViewMetadataParser,
    private val multiStreamModelParser: MultiStreamModelParser,
    private val multiViewMultiStreamModelParser: ChannelMultiViewSelectableParser
) : MultiStreamApi {

    /**
     * The parser is passed as a method reference, so it receives the query data with no extra
     * arguments.
     */
    override fun fetchChannelSquadMetadata(channelId: Int): Single<ChannelSquadMetadata> {
        return gqlService.singleForQuery(
            ChannelSquadMetadataQuery(channelId.toString()),
            squadMetadataParser::parseChannelSquadMetadataFromGql,
            true
        )
    }

    override fun fetchChannelMultiViewMetadata(channelId: Int): Single<ChannelMultiViewMetadata> {
        return gqlService.singleForQuery(
            ChannelMultiViewMetadataQuery(channelId.toString()),
            multiViewMetadataParser::parseChannelMultiViewMetadata,
            true
        )
    }

    /**
     * Uses a lambda rather than a method reference because the parser needs channelId in addition
     * to the response data.
     */
    override fun fetchChannelSquadMultiStreamModel(channelId: Int): Single<MultiStreamModel> {
        return gqlService.singleForQuery(
            ChannelSquadMultiStreamModelQuery(channelId.toString()),
            { data ->
                multiStreamModelParser.parseChannelSquad(data, channelId)
            },
            true
        )
    }

    /**
     * Only parentChannelId goes into the query; primaryChannelId is given to the parser alone,
     * together with the parent id. For example, primary 5 and parent 9 query channel "9" and parse
     * with both 5 and 9.
     */
    override fun fetchChannelMultiViewMultiStreamModel(
        primaryChannelId: Int,
        parentChannelId: Int
    ): Single<MultiStreamModel> {
        return gqlService.singleForQuery(
            ChannelMultiViewQuery(parentChannelId.toString()),
            { data ->
                multiStreamModelParser.parseMultiView(data, primaryChannelId, parentChannelId)
            },
            true
        )
    }

    /**
     * Sends the same ChannelMultiViewQuery as fetchChannelMultiViewMultiStreamModel but parses the
     * data into a ChannelMultiViewSelectable instead of a MultiStreamModel.
     */
    override fun fetchChannelMultiViewSelectable(channelId: Int): Single<ChannelMultiViewSelectable> {
        return gqlService.singleForQuery(
            ChannelMultiViewQuery(channelId.toString()),
            multiViewMultiStreamModelParser::parseChannelMultiViewSelectable,
            true
        )
    }

    override fun updatePrimaryPlayer(
        deviceId: String,
        primaryPlayerId: String,
        squadId: String
    ): Single<Any> {
        // The transformer ignores the response and returns Unit, so the Single only reports
        // whether the mutation succeeded or failed.
        return gqlService.singleForMutation(
            SetSquadPrimaryMutation(
                input = SetSquadStreamPrimaryPlayerInput(
                    deviceID = deviceId,
                    primaryPlayerID = primaryPlayerId,
                    squadID = squadId
                )
            ),
            transformer = { }
        )
    }
}
