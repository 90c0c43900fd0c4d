/*
 * Reports whether the user is in the on group of the chevron bits binary experiment by asking the
 * injected experiment helper.
 */
package tv.twitch.android.provider.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class ChevronBitsExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    fun isInChevronBitsExperiment() =
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.CHEVRON_BITS)
}
