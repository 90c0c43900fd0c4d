/*
 * Declares a single check for whether leaderboards v4 is on.
 */
package tv.twitch.android.provider.experiments.helpers

interface LeaderboardsExperiment {
    fun isLeaderboardsV4Enabled(): Boolean
}
