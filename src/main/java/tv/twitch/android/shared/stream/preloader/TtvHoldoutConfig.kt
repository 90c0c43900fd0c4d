/*
 * Reports whether the user is in the on group of the TTV_HOLDOUT binary experiment;
 * StreamPreloaderExperimentProvider turns theater preloading off for that group.
 */
package tv.twitch.android.shared.stream.preloader

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class TtvHoldoutConfig @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    fun isInTtvHoldoutGroup(): Boolean {
        return experimentHelper
            .isInOnGroupForBinaryExperiment(Experiment.TTV_HOLDOUT)
    }
}
