/*
 * Implements AutohostSettingsApi over GraphQlService, and AutohostSettingsParser reads every
 * payload. Each read is a query with networkFirst set. Writes go through two private helpers.
 * setChannels replaces the whole list and also backs removal. updateSettings sends one settings
 * mutation for both the priority and the switches, each with its own parser. Removal depends on
 * call order: it first reads the list and then writes it back.
 */
package tv.twitch.android.shared.api.two.autohost

import com.apollographql.apollo3.api.Optional
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.api.pub.channelprefs.AutohostPriority
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsModel
import tv.twitch.gql.AddAutohostChannelsMutation
import tv.twitch.gql.AutohostListQuery
import tv.twitch.gql.AutohostPriorityQuery
import tv.twitch.gql.AutohostRecommendationsQuery
import tv.twitch.gql.AutohostSettingsMutation
import tv.twitch.gql.AutohostSettingsQuery
import tv.twitch.gql.SetAutohostChannelsMutation
import tv.twitch.gql.type.AddAutohostChannelsInput
import tv.twitch.gql.type.AutohostSettingsStrategy
import tv.twitch.gql.type.SetAutohostChannelsInput
import tv.twitch.gql.type.UpdateAutohostSettingsInput

/**
 * The app holds GraphQL operations to read the list, the recommendations, the priority and the
 * switches, to add to or replace the list, and to update the settings (priority and switches).
 * Removing is done by replacing the list without the removed channels; there is no operation to
 * search users, so that call fails.
 */
class AutohostSettingsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val autohostSettingsParser: AutohostSettingsParser,
) : AutohostSettingsApi {

    /**
     * Also the first step of removeAutohostChannels, which writes back what this returns minus the
     * removed ids.
     */
    override fun getAutohostList(): Single<List<AutohostChannelModel>> =
        graphQlService.singleForQuery(
            AutohostListQuery(),
            autohostSettingsParser::parseAutohostList,
            networkFirst = true
        )

    /**
     * Converts the Single, so the Observable emits the returned list once and completes.
     */
    override fun setAutohostChannels(channelId: String, channelIds: List<String>): Observable<List<AutohostChannelModel>> =
        setChannels(channelId, channelIds).toObservable()

    /**
     * The channelId argument is sent as the mutation's userID; the given ids are added rather than
     * replacing the list.
     */
    override fun addAutohostChannels(channelId: String, channelIds: List<String>): Single<List<AutohostChannelModel>> =
        graphQlService.singleForMutation(
            AddAutohostChannelsMutation(AddAutohostChannelsInput(channelIDs = channelIds, userID = channelId)),
            autohostSettingsParser::parseAddAutohostChannels
        )

    /**
     * The current list's order is kept and every id in channelIds is left out; for example, a
     * current list of a, b, c with channelIds b gives a set call with a, c. A change made
     * elsewhere between the read and the write is overwritten by the write.
     */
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

    /**
     * The query is ignored and subscribers get the error; no request is sent.
     */
    override fun searchUsersToHost(query: String): Single<List<AutohostChannelModel>> =
        Single.error(UnsupportedOperationException("No GraphQL operation searches users to host"))

    override fun getAutohostPriority(): Single<AutohostPriority> =
        graphQlService.singleForQuery(
            AutohostPriorityQuery(),
            autohostSettingsParser::parseAutohostPriority,
            networkFirst = true
        )

    /**
     * Only the strategy is present; every other field is Absent, so the input leaves them out.
     */
    override fun setAutohostPriority(channelId: String, priority: AutohostPriority): Single<AutohostPriority> =
        updateSettings(
            UpdateAutohostSettingsInput(
                isEnabled = Optional.Absent,
                strategy = Optional.Present(
                    when (priority) {
                        // The when has no else branch, so a new AutohostPriority case must be
                        // mapped here before this compiles.
                        AutohostPriority.Ordered -> AutohostSettingsStrategy.ORDERED
                        AutohostPriority.Random -> AutohostSettingsStrategy.RANDOM
                    }
                ),
                userID = channelId,
                willAutohostTeam = Optional.Absent,
                willPrioritizeAutohost = Optional.Absent
            ),
            autohostSettingsParser::parseUpdatedAutohostPriority
        )

    override fun getAutohostSettings(): Single<AutohostSettingsModel> =
        graphQlService.singleForQuery(
            AutohostSettingsQuery(),
            autohostSettingsParser::parseAutohostSettings,
            networkFirst = true
        )

    /**
     * The server keeps "deprioritize prerecorded videos", the opposite of the prerecorded switch.
     */
    override fun updateAutohostSettings(
        channelId: String,
        isAutohostingEnabled: Boolean?,
        isTeamAutohostingEnabled: Boolean?,
        isPrerecordedAutohostingEnabled: Boolean?
    ): Single<AutohostSettingsModel> =
        updateSettings(
            UpdateAutohostSettingsInput(
                isEnabled = Optional.presentIfNotNull(isAutohostingEnabled),
                strategy = Optional.Absent,
                userID = channelId,
                willAutohostTeam = Optional.presentIfNotNull(isTeamAutohostingEnabled),
                willPrioritizeAutohost = Optional.presentIfNotNull(isPrerecordedAutohostingEnabled?.not())
            ),
            autohostSettingsParser::parseUpdatedAutohostSettings
        )

    /**
     * Used by setAutohostPriority and by updateAutohostSettings. In updateAutohostSettings, null
     * switches become Absent and the prerecorded switch is sent inverted, so true goes out as
     * willPrioritizeAutohost false. The parser picks which part of the payload is returned.
     */
    private fun <T : Any> updateSettings(
        input: UpdateAutohostSettingsInput,
        parse: (AutohostSettingsMutation.Data) -> T?
    ): Single<T> =
        graphQlService.singleForMutation(AutohostSettingsMutation(input), parse)

    /**
     * Replaces the whole list for channelId with channelIds, and backs both setAutohostChannels
     * and removeAutohostChannels.
     */
    private fun setChannels(channelId: String, channelIds: List<String>): Single<List<AutohostChannelModel>> =
        graphQlService.singleForMutation(
            SetAutohostChannelsMutation(SetAutohostChannelsInput(channelIDs = channelIds, userID = channelId)),
            autohostSettingsParser::parseSetAutohostChannels
        )
}
