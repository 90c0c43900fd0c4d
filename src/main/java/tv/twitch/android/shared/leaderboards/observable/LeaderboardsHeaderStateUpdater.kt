/*
 * Write side of the leaderboards header state, taking both flags per update.
 */
package tv.twitch.android.shared.leaderboards.observable

interface LeaderboardsHeaderStateUpdater {
    fun updateLeaderboardsHeaderState(shouldReplaceChatHeader: Boolean, shouldShowLeaderboardsExtensionsEntry: Boolean)
}
