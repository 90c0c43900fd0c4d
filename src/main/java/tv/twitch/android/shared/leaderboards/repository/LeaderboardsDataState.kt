/*
 * Models the leaderboard data states a presenter moves through: nothing requested, loading for a
 * channel, loaded, or failed. Every state except Init carries the channel ID it concerns. Loaded
 * bundles eligibility, settings, badges and optional leaderboard data and live update. It derives
 * which leaderboard types to show from the settings.
 */
package tv.twitch.android.shared.leaderboards.repository

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.models.leaderboard.ChannelLeaderboardSettings
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.leaderboard.badge.LeaderboardBadgeSet
import tv.twitch.android.shared.leaderboards.model.ChannelLeaderboardUpdate
import tv.twitch.android.shared.leaderboards.repository.eligibility.ChannelPurchaseEligibility

sealed class LeaderboardsDataState : PresenterState {
    object Init : LeaderboardsDataState()
    data class Loading(val channelId: String) : LeaderboardsDataState()
    /**
     * The leaderboards and the live update may be null, so readers must handle a loaded state
     * without either.
     */
    data class Loaded(
        val channelId: String,
        val purchaseEligibility: ChannelPurchaseEligibility,
        val leaderboardsSettings: ChannelLeaderboardSettings,
        val leaderboardBadgeSet: LeaderboardBadgeSet,
        val channelLeaderboards: ChannelLeaderboards?,
        val leaderboardUpdate: ChannelLeaderboardUpdate?,
    ) : LeaderboardsDataState() {
        /**
         * Recomputed on each access from the settings, always in the order SUB_GIFT then CHEER. It
         * is empty when both are disabled.
         */
        val enabledLeaderboardTypes: List<LeaderboardType>
            get() = ArrayList<LeaderboardType>().apply {
                if (leaderboardsSettings.isGiftSubEnabled) {
                    add(LeaderboardType.SUB_GIFT)
                }
                if (leaderboardsSettings.isCheerEnabled) {
                    add(LeaderboardType.CHEER)
                }
            }
    }

    /**
     * Keeps the channel ID alongside the failure, so the failing channel stays known.
     */
    data class Error(val channelId: String, val throwable: Throwable) : LeaderboardsDataState()
}
