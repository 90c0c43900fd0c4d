/*
 * Reports whether stream display ads are on by checking the injected helper for the on group of
 * the binary display ads experiment.
 */
package tv.twitch.android.provider.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class DisplayAdsExperimentHelper @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    fun areDisplayAdsEnabled(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.STREAM_DISPLAY_ADS)
    }
}
