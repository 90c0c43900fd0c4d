/*
 * Reports whether schedule management is active, read from the injected experiment helper as
 * membership in the on group of a binary experiment.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.ScheduleManagementExperiment

class ScheduleManagementExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : ScheduleManagementExperiment {
    /**
     * This is a getter, not a stored value, so every read asks the helper again.
     */
    override val isActive: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.SCHEDULE_MANAGEMENT)
}
