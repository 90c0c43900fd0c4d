/*
 * Reports leaderboards v4 as enabled only when the user is in the on group of its binary
 * experiment, asking the helper on each call.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.LeaderboardsExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class LeaderboardsExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : LeaderboardsExperiment {

    override fun isLeaderboardsV4Enabled(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.LEADERBOARDS_V4)
}
