package tv.twitch.android.shared.billing.purchase

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

/**
 * Whether revoking unacknowledged purchases goes through GraphQL instead of the legacy endpoint.
 */
class RevokeUnacknowledgedPurchasesGQLExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    fun isInRevokeUnacknowledgedPurchasesGQLExperiment(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.REVOKE_UNACK_PURCHASES_GQL)
}
