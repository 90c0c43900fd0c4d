/*
 * Loads a channel's leaderboards over GraphQL, either alone or together with its leaderboard
 * settings. Both methods build the same query type for the channel and hand the response to the
 * shared parser. The settings variant runs a second parse over that same response and pairs the
 * two results.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.LeaderboardParser
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.leaderboards.ChannelLeaderboardsAndSettings
import tv.twitch.android.shared.api.pub.leaderboards.LeaderboardApi
import tv.twitch.gql.ChannelLeaderboardsQuery

class LeaderboardApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val leaderboardParser: LeaderboardParser
) : LeaderboardApi {

    /**
     * Passes true as the query's second argument, which is the case where settings are also
     * parsed. The other method passes false and parses leaderboards alone.
     */
    override fun fetchChannelLeaderboardsAndSettings(
        channelId: String
    ): Single<ChannelLeaderboardsAndSettings> = gqlService.singleForQuery(
        ChannelLeaderboardsQuery(channelId, true),
        { response ->
            val leaderboard = leaderboardParser.parseChannelLeaderboards(response)
            // Reads settings from the same response object as the leaderboards, so no second
            // request is made.
            val settings = leaderboardParser.parseChannelLeaderboardSettings(response)
            ChannelLeaderboardsAndSettings(
                leaderboardsSettings = settings,
                channelLeaderboards = leaderboard
            )
        },
        true
    )

    override fun fetchChannelLeaderboards(channelId: String): Single<ChannelLeaderboards> =
        gqlService.singleForQuery(
            ChannelLeaderboardsQuery(channelId, false),
            { response ->
                leaderboardParser.parseChannelLeaderboards(
                    response
                )
            },
            true
        )
}
