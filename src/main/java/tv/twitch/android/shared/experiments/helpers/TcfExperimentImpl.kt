/*
 * Tells callers to use TCF v2 only when the user is in the on group of the TCF_V2 binary
 * experiment.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.TcfExperiment

class TcfExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : TcfExperiment {

    /**
     * Evaluated fresh on every call.
     */
    override fun shouldUseTcfV2(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.TCF_V2)
    }
}
