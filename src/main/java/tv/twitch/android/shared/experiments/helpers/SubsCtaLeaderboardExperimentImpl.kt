/*
 * Converts the subs CTA leaderboard experiment's group string from the helper into a variant
 * through fromStr, and treats the experiment as enabled for any variant except DISABLED. The
 * enabled check calls the variant lookup, so both always agree for the same group.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperimentVariants

class SubsCtaLeaderboardExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : SubsCtaLeaderboardExperiment {
    override fun isExperimentEnabled(): Boolean =
        when (getCurrentExperimentVariant()) {
            // Null is grouped with DISABLED, so a variant that resolves to null never counts as
            // enabled.
            null, SubsCtaLeaderboardExperimentVariants.DISABLED -> false
            else -> true
        }

    /**
     * Nothing is cached, so each call re-reads the group.
     */
    override fun getCurrentExperimentVariant(): SubsCtaLeaderboardExperimentVariants? =
        SubsCtaLeaderboardExperimentVariants.fromStr(experimentHelper.getGroupForExperiment(Experiment.SUBS_CTA_LEADERBOARD))
}
