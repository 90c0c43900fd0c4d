/*
 * Picks which binary experiment decides the refactored theatre. A user in a restricted locale for
 * the MGST theatre refactor uses that experiment, and everyone else uses the global live theatre
 * refactor experiment. The result is the on-group state of whichever one was chosen.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment

class LiveTheatreRefactorExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : LiveTheatreRefactorExperiment {

    override fun isRefactoredTheatreEnabled(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(
            if (!experimentHelper.isInRestrictedLocaleForExperiment(Experiment.MGST_THEATRE_REFACTOR)) {
                Experiment.LIVE_THEATRE_REFACTOR_GLOBAL
            } else {
                Experiment.MGST_THEATRE_REFACTOR
            }
        )
}
