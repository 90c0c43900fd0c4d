/*
 * Decides from the PRELOAD_ADS_PLAYER multi-variant experiment whether the preload ad player
 * should be used.
 */
package com.amazon.ads.video.player

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class PreloadPlayerExperimentHelper @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    fun shouldUsePreloadPlayer(): Boolean {
        // True if the user is in either of the two listed groups; any other group, or no group,
        // returns false and the standard player is built.
        return experimentHelper.isInGroupForMultiVariantExperiment(
            Experiment.PRELOAD_ADS_PLAYER,
            "active_no_preload_13.1"
        ) || experimentHelper.isInGroupForMultiVariantExperiment(
            Experiment.PRELOAD_ADS_PLAYER,
            "active_preload_13.1"
        )
    }

    fun shouldPreloadAds(): Boolean = false
}
