/*
 * Reports whether the user is in the on group of the SEND_CHEER_GQL binary experiment, asking
 * ExperimentHelper again on each read.
 */
package tv.twitch.android.shared.bits

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class SendCheerGQLExperiment @Inject constructor(
        private val experimentHelper: ExperimentHelper
) {
    val isInSendCheerGQLExperiment: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.SEND_CHEER_GQL)
}
