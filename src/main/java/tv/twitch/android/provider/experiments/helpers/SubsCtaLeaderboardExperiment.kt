/*
 * Declares the enabled check and the current variant, which may be null.
 */
package tv.twitch.android.provider.experiments.helpers

interface SubsCtaLeaderboardExperiment {
    fun isExperimentEnabled(): Boolean
    fun getCurrentExperimentVariant(): SubsCtaLeaderboardExperimentVariants?
}
