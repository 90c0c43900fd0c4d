/*
 * Reports banner uploading as enabled only when the user is in the on group of the binary banner
 * upload experiment, asking the helper on each read.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.BannerUploadExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class BannerUploadExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : BannerUploadExperiment {

    override val isBannerUploadingEnabled: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.BANNER_UPLOAD)
}
