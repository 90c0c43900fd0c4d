/*
 * Maps the group string that the experiment helper reports for the landscape sub modal experiment
 * to a variant, and derives an on/off flag from that variant. Neither method stores anything, so
 * each call reads the current group again.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperiment
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperimentVariants

class SubModalLandscapeExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : SubModalLandscapeExperiment {
    override fun isExperimentEnabled(): Boolean =
        when (getCurrentExperimentVariant()) {
            // A null variant and DISABLED both mean off, and every other variant means on.
            null, SubModalLandscapeExperimentVariants.DISABLED -> false
            else -> true
        }

    /**
     * The result is nullable, so callers that branch on the variant must handle null as well as
     * DISABLED.
     */
    override fun getCurrentExperimentVariant(): SubModalLandscapeExperimentVariants? =
        SubModalLandscapeExperimentVariants.fromStr(experimentHelper.getGroupForExperiment(Experiment.SUB_MODAL_LANDSCAPE))
}
