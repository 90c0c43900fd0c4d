/*
 * Enables Prime linking when the user is in the on group of any of four activation experiments.
 * The checks run in the order unsuffixed, US, Brazil and tier-1 regions, and stop at the first on
 * group.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.PrimeLinkingExperiment

class PrimeLinkingExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : PrimeLinkingExperiment {
    override fun isPrimeLinkingEnabled(): Boolean = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PRIME_GAMING_ACTIVATION) ||
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PRIME_GAMING_ACTIVATION_US) ||
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PRIME_GAMING_ACTIVATION_BRAZIL) ||
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PRIME_GAMING_ACTIVATION_TIER_1_REGIONS)
}
