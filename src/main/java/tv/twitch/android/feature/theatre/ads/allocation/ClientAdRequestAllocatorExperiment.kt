/*
 * Reads whether the user is in the on group of the binary ADS_CLIENT_AD_ALLOCATOR experiment; that
 * single answer both turns on client ad allocators and turns off the video ad manager.
 */
package tv.twitch.android.feature.theatre.ads.allocation

import javax.inject.Inject

import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class ClientAdRequestAllocatorExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper,
) {

    fun shouldUseClientAdAllocators(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.ADS_CLIENT_AD_ALLOCATOR)
    }

    fun shouldDisableVideoAdManager(): Boolean {
        return shouldUseClientAdAllocators()
    }
}
