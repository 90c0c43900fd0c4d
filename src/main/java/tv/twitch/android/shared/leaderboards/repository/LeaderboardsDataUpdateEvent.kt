/*
 * Defines the closed set of leaderboard state update events, so a when over
 * LeaderboardsDataUpdateEvent can cover every case without an else branch. Events without data are
 * singleton objects. Events with data are data classes, so two events with equal fields compare
 * equal.
 */
package tv.twitch.android.shared.leaderboards.repository

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.models.leaderboard.ChannelLeaderboardSettings
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.badge.LeaderboardBadgeSet
import tv.twitch.android.shared.leaderboards.model.LeaderboardPubSubRankingUpdate
import tv.twitch.android.shared.leaderboards.repository.eligibility.ChannelPurchaseEligibility

sealed class LeaderboardsDataUpdateEvent : StateUpdateEvent {

    object LeaderboardStateReset : LeaderboardsDataUpdateEvent()

    object ClearCurrentChannelSubscriptions : LeaderboardsDataUpdateEvent()

    data class ChannelIdSet(val channelId: Int) : LeaderboardsDataUpdateEvent()

    data class LeaderboardsDataUpdated(val channelLeaderboards: ChannelLeaderboards) :
        LeaderboardsDataUpdateEvent()

    data class LeaderboardsDataFetchError(
        val channelId: String,
        val throwable: Throwable
    ) : LeaderboardsDataUpdateEvent()

    /**
     * Carries the results of the first load as one event: eligibility, settings, badge set and
     * leaderboards. Only the leaderboards may be null; the other fields are always present.
     */
    data class InitialLeaderboardsDataFetched(
        val channelId: String,
        val purchaseEligibility: ChannelPurchaseEligibility,
        val leaderboardSettings: ChannelLeaderboardSettings,
        val channelLeaderboards: ChannelLeaderboards?,
        val badgeSet: LeaderboardBadgeSet
    ) : LeaderboardsDataUpdateEvent()

    data class SubGiftLeaderboardRankingUpdated(
        val rankingUpdate: LeaderboardPubSubRankingUpdate
    ) : LeaderboardsDataUpdateEvent()

    /**
     * Uses the same ranking payload type as the sub gift event, so only the subclass tells the two
     * leaderboards apart.
     */
    data class BitsLeaderboardRankingUpdated(
        val rankingUpdate: LeaderboardPubSubRankingUpdate
    ) : LeaderboardsDataUpdateEvent()
}
