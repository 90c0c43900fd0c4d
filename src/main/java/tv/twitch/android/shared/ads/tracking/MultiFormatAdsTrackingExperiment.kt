/*
 * Reads the MAF_AD_TRACKING group to pick ad trackers. The only-MAF group disables the video
 * tracker but enables the MAF tracker, so at least one always runs; the both group enables two.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject

import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class MultiFormatAdsTrackingExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    fun shouldUseVideoAdTracker(): Boolean =
        experimentHelper.getGroupForExperiment(Experiment.MAF_AD_TRACKING) != "only_maf_tracker_11.6"

    fun shouldUseMultiAdFormatTracker(): Boolean =
        experimentHelper.getGroupForExperiment(Experiment.MAF_AD_TRACKING) == "only_maf_tracker_11.6" ||
                experimentHelper.getGroupForExperiment(Experiment.MAF_AD_TRACKING) == "both_ad_and_maf_tracker_11.6"
}
