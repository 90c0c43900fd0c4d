/*
 * Groups the settings, purchase eligibility, badge set and optional leaderboards fetched for a
 * channel into one immutable value.
 */
package tv.twitch.android.shared.leaderboards.repository.model

import tv.twitch.android.models.leaderboard.ChannelLeaderboardSettings
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.badge.LeaderboardBadgeSet
import tv.twitch.android.shared.leaderboards.repository.eligibility.ChannelPurchaseEligibility

/**
 * Only leaderboards may be null; the other three fields are required.
 */
data class LeaderboardsFetchedData(
    val settings: ChannelLeaderboardSettings,
    val leaderboards: ChannelLeaderboards?,
    val eligibility: ChannelPurchaseEligibility,
    val badgeSet: LeaderboardBadgeSet
)
