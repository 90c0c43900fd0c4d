/*
 * Reports the guest star metadata bar as enabled only when the user is in the on group of its
 * binary experiment, asking the helper on each call.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.GuestStarExperiment

class GuestStarExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : GuestStarExperiment {
    override fun isGuestStarMetadataBarEnabled(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.GUEST_STAR_METADATA_BAR)
}
