/*
 * Routes each revoke request to the GraphQL or the legacy processor, depending on the experiment
 * check.
 */
package tv.twitch.android.shared.billing.purchase

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.shared.billing.models.PurchaseSkuDetails
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus

class RevokePurchaseProcessorShim @Inject constructor(
    private val revokeUnacknowledgedPurchasesGQLExperiment: RevokeUnacknowledgedPurchasesGQLExperiment,
    private val legacyProcessor: RevokePurchaseLegacyProcessor,
    private val gqlProcessor: RevokePurchaseGQLProcessor
) {
    /**
     * The experiment is checked on every call rather than once, so each purchase follows whichever
     * path the check gives at that moment; both paths return the same status type.
     */
    fun revokePurchase(purchaseSkuDetails: PurchaseSkuDetails): Single<PurchaseVerificationStatus> =
        if (revokeUnacknowledgedPurchasesGQLExperiment.isInRevokeUnacknowledgedPurchasesGQLExperiment()) {
            gqlProcessor.revokePurchase(purchaseSkuDetails)
        } else {
            legacyProcessor.revokePurchase(purchaseSkuDetails)
        }
}
