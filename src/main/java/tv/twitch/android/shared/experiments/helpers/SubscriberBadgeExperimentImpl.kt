/*
 * Resolves the subscriber badge experiment variant once, when the instance is constructed, and
 * keeps it. Both methods read that stored value, so if the helper later reports a different group,
 * this instance does not see the change.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.SubscriberBadgeExperiment
import tv.twitch.android.provider.experiments.helpers.SubscriberBadgeExperimentVariant

class SubscriberBadgeExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : SubscriberBadgeExperiment {
    /**
     * Computed in the initializer, so the helper is queried once per instance.
     */
    private val currentExperimentVariant: SubscriberBadgeExperimentVariant? =
        SubscriberBadgeExperimentVariant.fromStr(experimentHelper.getGroupForExperiment(Experiment.SUBSCRIBER_BADGE))

    override fun getCurrentExperimentVariant(): SubscriberBadgeExperimentVariant? = currentExperimentVariant

    /**
     * CONTROL and null both give false, and any other non-null variant gives true.
     */
    override fun isExperimentEnabled(): Boolean =
        currentExperimentVariant != null && currentExperimentVariant != SubscriberBadgeExperimentVariant.CONTROL
}
