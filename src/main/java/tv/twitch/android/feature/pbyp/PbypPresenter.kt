package tv.twitch.android.feature.pbyp

import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

/**
 * True only in the on group of the ADS_PBYP binary experiment.
 */
fun ExperimentHelper.isPbypEnabled(): Boolean {
    return isInOnGroupForBinaryExperiment(Experiment.ADS_PBYP)
}
