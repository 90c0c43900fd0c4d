/*
 * Reports whether the watch party viewer experiment is on for this user, using the on group of its
 * binary experiment.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment

class WatchPartyExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : WatchPartyExperiment {
    /**
     * Queried on each call, with no caching.
     */
    override fun isViewerExperimentActive(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.WATCH_PARTY_VIEWER)
    }
}
