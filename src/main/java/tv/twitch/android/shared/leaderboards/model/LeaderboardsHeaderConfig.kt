/*
 * Two flags that decide how leaderboards appear in the chat header.
 */
package tv.twitch.android.shared.leaderboards.model

data class LeaderboardsHeaderConfig(val shouldReplaceChatHeader: Boolean, val shouldShowLeaderboardsExtensionsEntry: Boolean)
