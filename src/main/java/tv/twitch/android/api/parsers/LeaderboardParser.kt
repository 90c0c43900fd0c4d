/*
 * Turns the channel leaderboards GraphQL response into app leaderboard models. One path builds the
 * bits and sub-gift leaderboards, and the other reads the channel's leaderboard settings. Both
 * leaderboards go through one shared fragment parser, which turns each item into a rank and drops
 * items that have no user. Settings parsing throws instead of returning a default when the
 * settings are absent or when a GraphQL enum holds a value it does not map.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.leaderboard.ChannelLeaderboard
import tv.twitch.android.models.leaderboard.ChannelLeaderboardRank
import tv.twitch.android.models.leaderboard.ChannelLeaderboardSettings
import tv.twitch.android.models.leaderboard.ChannelLeaderboardUser
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.LeaderboardTimePeriod
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.gql.ChannelLeaderboardsQuery
import tv.twitch.gql.fragment.LeaderboardFragment
import tv.twitch.gql.fragment.LeaderboardItemFragment
import tv.twitch.gql.type.LeaderboardTimePeriodType

class LeaderboardParser @Inject constructor() {
    /**
     * Each leaderboard is parsed on its own and is null when any link of its user, channel and
     * leaderboardSet chain, or its fragment, is null, so one can be present without the other.
     */
    fun parseChannelLeaderboards(response: ChannelLeaderboardsQuery.Data): ChannelLeaderboards {
        val bitsLeaderboard =
            parseLeaderboard(response.user?.channel?.leaderboardSet?.bits?.leaderboardFragment)

        val subGiftLeaderboard =
            parseLeaderboard(response.user?.channel?.leaderboardSet?.subGift?.leaderboardFragment)

        return ChannelLeaderboards(bitsLeaderboard, subGiftLeaderboard)
    }

    /**
     * error() throws IllegalStateException when user, settings or leaderboard is null, so callers
     * must handle the exception rather than a null result.
     */
    fun parseChannelLeaderboardSettings(response: ChannelLeaderboardsQuery.Data): ChannelLeaderboardSettings {
        val leaderboardSettings =
            response.user?.settings?.leaderboard ?: error("Leaderboard settings are absent")

        val isCheerboardEnabled = leaderboardSettings.isCheerEnabled
        val isSubboardEnabled = leaderboardSettings.isSubGiftEnabled
        // The convert overload is picked by argument type, and both overloads throw on unmapped
        // values.
        val defaultLeaderboardType = convert(leaderboardSettings.defaultLeaderboard)
        val timePeriod = convert(leaderboardSettings.timePeriod)

        return ChannelLeaderboardSettings(
            defaultLeaderboardType,
            isCheerboardEnabled,
            isSubboardEnabled,
            timePeriod
        )
    }

    /**
     * Edges with a null node and items without a user are dropped, so the rank list can be shorter
     * than the edge list while keeping edge order. myPosition ends up null when it is absent or
     * has no user.
     */
    private fun parseLeaderboard(leaderboardFragment: LeaderboardFragment?): ChannelLeaderboard? {
        return leaderboardFragment?.let {
            ChannelLeaderboard(
                it.id,
                it.items.edges.mapNotNull { edge -> edge.node }
                    .mapNotNull { node -> parseLeaderboardRank(node.leaderboardItemFragment) },
                it.myPosition?.leaderboardItemFragment?.let { me -> parseLeaderboardRank(me) }
            )
        }
    }

    /**
     * Rank and score pass through unchanged, so after items are dropped the visible ranks can skip
     * numbers.
     */
    private fun parseLeaderboardRank(fragment: LeaderboardItemFragment): ChannelLeaderboardRank? {
        return fragment.user?.let {
            ChannelLeaderboardRank(
                fragment.rank,
                fragment.score,
                ChannelLeaderboardUser(
                    it.id,
                    it.displayName
                )
            )
        }
    }

    /**
     * SUBGIFT maps to SUB_GIFT and CHEER to CHEER, and any other constant throws.
     */
    private fun convert(type: tv.twitch.gql.type.LeaderboardType): LeaderboardType {
        return when (type) {
            tv.twitch.gql.type.LeaderboardType.SUBGIFT -> LeaderboardType.SUB_GIFT
            tv.twitch.gql.type.LeaderboardType.CHEER -> LeaderboardType.CHEER
            else -> error("Invalid leaderboard type")
        }
    }

    /**
     * ALLTIME maps to ALL_TIME, and any constant other than the four listed throws.
     */
    private fun convert(type: LeaderboardTimePeriodType): LeaderboardTimePeriod {
        return when (type) {
            LeaderboardTimePeriodType.DAY -> LeaderboardTimePeriod.DAY
            LeaderboardTimePeriodType.WEEK -> LeaderboardTimePeriod.WEEK
            LeaderboardTimePeriodType.MONTH -> LeaderboardTimePeriod.MONTH
            LeaderboardTimePeriodType.ALLTIME -> LeaderboardTimePeriod.ALL_TIME
            else -> error("Invalid leaderboard time period")
        }
    }
}
