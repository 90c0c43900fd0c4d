package tv.twitch.android.shared.leaderboards

import java.text.NumberFormat
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.leaderboard.badge.LeaderboardBadgeSet
import tv.twitch.android.shared.leaderboards.model.LeaderboardRankingViewModel

/**
 * Turns one type's channel leaderboard into rows: each ranked user with the amount formatted
 * for display, the badge that amount earns, and whether the row is the signed-in user.
 */
class LeaderboardsViewModelMapper @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val numberFormat: NumberFormat
) {
    /**
     * Empty when there are no leaderboards or none of [type].
     */
    fun channelLeaderboardsToViewModels(
        type: LeaderboardType,
        channelLeaderboards: ChannelLeaderboards?,
        leaderboardBadgeSet: LeaderboardBadgeSet
    ): List<LeaderboardRankingViewModel> {
        val leaderboard = channelLeaderboards?.getLeaderboardByType(type) ?: return emptyList()
        val badgeRanges = when (type) {
            LeaderboardType.CHEER -> leaderboardBadgeSet.cheerRangeMap
            LeaderboardType.SUB_GIFT -> leaderboardBadgeSet.giftBombRangeMap
        }
        val currentUserId = twitchAccountManager.userId.toString()
        return leaderboard.ranking.map { rank ->
            LeaderboardRankingViewModel(
                userId = rank.user.id,
                rank = rank.rank,
                displayName = rank.user.displayName,
                quantityIconUrl = badgeRanges.entries.firstOrNull { rank.score.toLong() in it.key }?.value,
                quantity = numberFormat.format(rank.score),
                isCurrentUser = rank.user.id == currentUserId
            )
        }
    }
}
