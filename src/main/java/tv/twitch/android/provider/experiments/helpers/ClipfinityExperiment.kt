/*
 * Three independent Boolean checks: one for the player and one for each entry point.
 */
package tv.twitch.android.provider.experiments.helpers

interface ClipfinityExperiment {
    fun isClipfinityPlayerEnabled(): Boolean
    fun isFollowingEntryPointEnabled(): Boolean
    fun isDiscoverEntryPointEnabled(): Boolean
}
