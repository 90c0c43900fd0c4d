package tv.twitch.android.shared.billing.purchase

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

/**
 * Helper to check if a user is in the do no renew subscription GQL experiment treatment group
 */
class DoNoRenewSubscriptionGQLExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    /**
     * Reads the DNR_MIGRATION binary experiment; true means the user is in its on group.
     */
    fun isInDoNoRenewSubscriptionGQLExperiment(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.DNR_MIGRATION)
    }
}
