/*
 * Reports whether the user is in the on group of the chevron prime subscriptions binary experiment
 * by asking the injected experiment helper.
 */
package tv.twitch.android.provider.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class ChevronPrimeSubscriptionExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    fun isInChevronPrimeExperiment() =
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.CHEVRON_PRIME_SUBSCRIPTIONS)
}
