package tv.twitch.android.shared.api.two.autohost

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.api.pub.channelprefs.AutohostPriority
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.gql.AddAutohostChannelsMutation
import tv.twitch.gql.AutohostListQuery
import tv.twitch.gql.AutohostPriorityQuery
import tv.twitch.gql.AutohostRecommendationsQuery
import tv.twitch.gql.SetAutohostChannelsMutation
import tv.twitch.gql.type.AddAutohostChannelsInput
import tv.twitch.gql.type.SetAutohostChannelsInput

/**
 * The app holds GraphQL operations to read the list, the recommendations and the priority, and to
 * add to or replace the list. Removing is done by replacing the list without the removed channels;
 * there is no operation to search users or to change the priority, so those calls fail.
 */
class AutohostSettingsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val autohostSettingsParser: AutohostSettingsParser,
) : AutohostSettingsApi {

    override fun getAutohostList(): Single<List<AutohostChannelModel>> =
        graphQlService.singleForQuery(
            AutohostListQuery(),
            autohostSettingsParser::parseAutohostList,
            networkFirst = true
        )

    override fun setAutohostChannels(channelId: String, channelIds: List<String>): Observable<List<AutohostChannelModel>> =
        setChannels(channelId, channelIds).toObservable()

    override fun addAutohostChannels(channelId: String, channelIds: List<String>): Single<List<AutohostChannelModel>> =
        graphQlService.singleForMutation(
            AddAutohostChannelsMutation(AddAutohostChannelsInput(channelIDs = channelIds, userID = channelId)),
            autohostSettingsParser::parseAddAutohostChannels
        )

    override fun removeAutohostChannels(channelId: String, channelIds: List<String>): Single<List<AutohostChannelModel>> =
        getAutohostList().flatMap { current ->
            setChannels(channelId, current.map { it.userId }.filterNot { it in channelIds })
        }

    override fun getHostRecommendations(): Single<List<AutohostChannelModel>> =
        graphQlService.singleForQuery(
            AutohostRecommendationsQuery(),
            autohostSettingsParser::parseHostRecommendations,
            networkFirst = true
        )

    override fun searchUsersToHost(query: String): Single<List<AutohostChannelModel>> =
        Single.error(UnsupportedOperationException("No GraphQL operation searches users to host"))

    override fun getAutohostPriority(): Single<AutohostPriority> =
        graphQlService.singleForQuery(
            AutohostPriorityQuery(),
            autohostSettingsParser::parseAutohostPriority,
            networkFirst = true
        )

    override fun setAutohostPriority(channelId: String, priority: AutohostPriority): Single<AutohostPriority> =
        Single.error(UnsupportedOperationException("No GraphQL operation changes the autohost priority"))

    private fun setChannels(channelId: String, channelIds: List<String>): Single<List<AutohostChannelModel>> =
        graphQlService.singleForMutation(
            SetAutohostChannelsMutation(SetAutohostChannelsInput(channelIDs = channelIds, userID = channelId)),
            autohostSettingsParser::parseSetAutohostChannels
        )
}
