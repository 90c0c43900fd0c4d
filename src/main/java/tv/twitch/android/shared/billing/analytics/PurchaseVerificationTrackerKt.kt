/*
 * RxJava Single extensions that attach purchase analytics to verification and revoke calls through
 * doOnError and doOnSuccess, so the emitted value or error still reaches subscribers as before.
 * The file also flattens a tracking model into the property map that every tracker event merges
 * in.
 */
@file:JvmName("PurchaseVerificationTrackerKt")

package tv.twitch.android.shared.billing.analytics

import io.reactivex.Single
import tv.twitch.android.shared.billing.models.getNormalizedPrice
import tv.twitch.android.shared.billing.models.PurchaseTrackingModel
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.models.PurchasesRevokeResponse
import tv.twitch.android.shared.billing.pub.purchase.models.RevokeUnacknowledgedPurchaseResponse

fun Single<PurchaseVerificationStatus>.trackVerificationAttempt(
    tracker: PurchaseVerificationTracker,
    trackingModel: PurchaseTrackingModel
): Single<PurchaseVerificationStatus> {
    // Any upstream error is reported as a failed verification and is still propagated downstream.
    return doOnError {
        tracker.trackError(trackingModel, it)
    }.doOnSuccess {
        // A PurchaseNotFound result produces no event.
        if (it !is PurchaseVerificationStatus.PurchaseNotFound) {
            tracker.trackVerification(trackingModel, verificationStatus = it)
        }
    }
}

fun Single<PurchasesRevokeResponse>.trackRevokeAttempt(
    tracker: PurchaseVerificationTracker,
    trackingModel: PurchaseTrackingModel
): Single<PurchasesRevokeResponse> = doOnError {
    tracker.trackError(trackingModel, it)
}.doOnSuccess {
    // Only the first status whose orderId matches the tracked purchase is reported; if none match,
    // nothing is tracked.
    it.statuses.firstOrNull { it.orderId == trackingModel.purchase.orderId }?.let { response ->
        tracker.trackRevoke(trackingModel, revokeStatus = response.status)
    }
}

fun Single<List<RevokeUnacknowledgedPurchaseResponse>>.trackPurchaseRevokeAttempt(
    tracker: PurchaseVerificationTracker,
    trackingModel: PurchaseTrackingModel
): Single<List<RevokeUnacknowledgedPurchaseResponse>> = doOnError {
    tracker.trackError(trackingModel, it)
}.doOnSuccess {
    // The same matching applies here, with the status reported by its name.
    it.find { it.unacknowledgedPurchaseID == trackingModel.purchase.orderId }?.let { response ->
        tracker.trackRevoke(trackingModel, revokeStatus = response.status.name)
    }
}

/**
 * Combines purchase identifiers with SKU price data; the normalized price comes from
 * getNormalizedPrice on the SKU details.
 */
fun PurchaseTrackingModel.toEventProperties(): Map<String, Any?> = mutableMapOf(
    "sku" to purchase.sku,
    "order_id" to purchase.orderId,
    "purchase_token" to purchase.purchaseToken,
    "price_amount_micros" to skuDetails.priceAmountMicros,
    "price_currency_code" to skuDetails.priceCurrencyCode,
    "price_display" to skuDetails.price,
    "price_normalized" to skuDetails.getNormalizedPrice()
)
