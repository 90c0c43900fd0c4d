/*
 * Pairs one unacknowledged purchase ID with the outcome of its revocation.
 */
package tv.twitch.android.shared.billing.pub.purchase.models

data class RevokeUnacknowledgedPurchaseResponse(
    val unacknowledgedPurchaseID: String,
    val status: RevokePurchaseStatus
)
