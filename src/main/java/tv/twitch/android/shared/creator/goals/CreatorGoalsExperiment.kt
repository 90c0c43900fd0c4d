/*
 * Reports whether the current user is in the on group of the binary creator goals experiment,
 * using the injected experiment helper.
 */
package tv.twitch.android.shared.creator.goals

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class CreatorGoalsExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper,
) {
    fun isCreatorGoalsFeatureEnabled() =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.CREATOR_GOALS)
}
