/*
 * Reports creator clips as enabled only when the user is in the on group of the binary creator
 * clips experiment, asking the helper on each call.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.CreatorClipsExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class CreatorClipsExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : CreatorClipsExperiment {
    override fun isCreatorClipsExperimentEnabled(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.CREATOR_CLIPS)
}
